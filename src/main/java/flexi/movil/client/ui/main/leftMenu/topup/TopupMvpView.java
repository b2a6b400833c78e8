/*
 * Callbacks the top-up presenter uses to fill the phone list, show one phone's balance and
 * selection, and flag an amount error.
 */
package flexi.movil.client.ui.main.leftMenu.topup;

import flexi.movil.client.ui.base.MvpView;

import java.util.ArrayList;

public interface TopupMvpView
        extends MvpView {
    void setNumbers(ArrayList<flexi.movil.client.ui.model.Number> numbers);
    void setPhone(flexi.movil.client.ui.model.Number phone);
    void showAmountError(String error);
}
