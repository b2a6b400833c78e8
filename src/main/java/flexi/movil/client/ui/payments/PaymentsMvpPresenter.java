/*
 * Presenter contract for the payments screen, narrowing the view type to PaymentsMvpView.
 */
package flexi.movil.client.ui.payments;

import flexi.movil.client.ui.base.MvpPresenter;

public interface PaymentsMvpPresenter<V extends PaymentsMvpView> extends MvpPresenter<V> {
}
