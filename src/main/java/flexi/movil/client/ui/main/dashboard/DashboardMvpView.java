/*
 * Lists what the presenter can ask of the dashboard screen: drawing a number's data, reporting an
 * incomplete balance, showing money counters, and reporting load or refresh errors.
 */
package flexi.movil.client.ui.main.dashboard;

import flexi.movil.client.ui.base.MvpView;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Number;

public interface DashboardMvpView extends MvpView {

    void showData(Number number);

    void showBalanceError();

    void showServicesMoneyCounter(double minutesCounter, double smsCounter, double dataCounter);

    void onError(ExceptionType type);

    void onRefreshError(String msg);

}
