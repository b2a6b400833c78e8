/*
 * Loads the account's charge history and pushes it to the view. loadData checks connectivity, then
 * requests account flows for the selected phone number over the last three years. The work runs on
 * the io scheduler and the response is handled on the ui scheduler. A failed response goes to the
 * error or refresh-error callback, depending on how the load began; a successful one is filtered
 * and sorted into Charge items. The subscription is added to the shared composite disposable.
 */
package flexi.movil.client.ui.charges;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.ui.base.LoaderNRefresherBasePresenter;
import flexi.movil.client.ui.model.Charge;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class ChargesPresenter<V extends ChargesMvpView> extends LoaderNRefresherBasePresenter<V> implements ChargesMvpPresenter<V> {

    @Inject
    public ChargesPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(boolean isRefresh) {

        // Without a connection no request is made and the view gets the no-internet error, even on
        // a refresh.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().onError(ExceptionType.NOT_INTERNET);
            return;
        }

        // Request the account flows of the last three years.
        Calendar calendar = Calendar.getInstance();
        Date end = calendar.getTime();
        // Reading end before the subtraction keeps the window exactly three years wide and ending
        // now.
        calendar.add(Calendar.YEAR, -3);
        Date startDate = calendar.getTime();

        // A refresh keeps its own pull indicator, so the full loading view is shown only for a
        // first load.
        if (!isRefresh) {
            getMvpView().showLoading();
        }

        // hideLoading is tied to completion, so it runs after the response has been handled, not
        // on the error path.
        getCompositeDisposable().add(getDataManager().getAccountFlows(startDate, end, getDataManager().getSelectedPhoneNumber())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnComplete(() -> getMvpView().hideLoading())
                .subscribe(response -> {
                    // Missing data or status -1 counts as a failure: a refresh reports the server
                    // message through onRefreshError, a first load through onError.
                    if (response.getData() == null || response.getStatus() == -1) {
                        if (isRefresh) {
                            getMvpView().onRefreshError(response.getErrorMessage());
                        } else {
                            getMvpView().onError(response.getErrorMessage());
                        }
                        return;
                    }

                    // Rows with transaction type -1 except account corrections, newest first.
                    ArrayList<Charge> charges = (ArrayList<Charge>) StreamSupport.stream(response.getRows())
                            .filter(row -> row.getTransactionType() == -1
                                    && !"Account correction".equals(row.getFlowTypeName()))
                            .map(Charge::new)
                            .sorted((charge, charge1) -> Long.compare(charge1.getTimestamp(), charge.getTimestamp()))
                            .collect(Collectors.toList());

                    // Sorting compares charge1 to charge, so later timestamps come first: times
                    // 300, 100, 200 arrive as 300, 200, 100, which keeps same-day charges adjacent
                    // for the adapter's grouping.
                    getMvpView().showCharges(charges);

                }, this::processThrowable));
    }
}
