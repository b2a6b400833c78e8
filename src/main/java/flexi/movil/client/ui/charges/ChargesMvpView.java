/*
 * Callbacks the charges presenter drives: a loaded charge list, an error by type, and a message
 * for a failed refresh.
 */
package flexi.movil.client.ui.charges;

import flexi.movil.client.ui.base.MvpView;
import flexi.movil.client.ui.model.Charge;
import flexi.movil.client.ui.model.ExceptionType;

import java.util.ArrayList;

public interface ChargesMvpView extends MvpView {
    void showCharges (ArrayList<Charge> charges);

    void onError (ExceptionType exception);

    void onRefreshError (String msg);
}
