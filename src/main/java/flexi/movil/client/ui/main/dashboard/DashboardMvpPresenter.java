/*
 * Marks a presenter as serving DashboardMvpView views, adding no methods to MvpPresenter.
 */
package flexi.movil.client.ui.main.dashboard;

import flexi.movil.client.ui.base.MvpPresenter;

public interface DashboardMvpPresenter<V extends DashboardMvpView> extends MvpPresenter<V> {

}
