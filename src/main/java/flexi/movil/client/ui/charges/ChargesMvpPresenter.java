/*
 * Charges presenter contract that ties the base presenter type to the charges view.
 */
package flexi.movil.client.ui.charges;

import flexi.movil.client.ui.base.MvpPresenter;

public interface ChargesMvpPresenter<V extends ChargesMvpView> extends MvpPresenter<V> {
}
