/*
 * Callbacks the presenter uses to feed the numbers screen: numbers and balances arrive one at a
 * time, along with the applied selection and each kind of error.
 */
package flexi.movil.client.ui.main.leftMenu.myNumbers;

import flexi.movil.client.ui.base.MvpView;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Number;

public interface MyNumbersMvpView extends MvpView {

    void addNumber(Number number);

    void setBalance(String number, double balance);

    void setSelectedNumber(Number number);

    void onError(ExceptionType type);

    void onRefreshError(String message);

    void showBalanceError();
}
