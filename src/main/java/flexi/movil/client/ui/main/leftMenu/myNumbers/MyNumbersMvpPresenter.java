/*
 * Presenter contract for the numbers screen; on top of the base presenter it adds applying a
 * user's choice of number.
 */
package flexi.movil.client.ui.main.leftMenu.myNumbers;

import flexi.movil.client.ui.base.MvpPresenter;
import flexi.movil.client.ui.model.Number;

public interface MyNumbersMvpPresenter<V extends MyNumbersMvpView> extends MvpPresenter<V> {
    void onSelectNumber(Number number);
}
