/*
 * Loads the selected phone number's account flows for the last three years and turns them into a
 * newest-first list of payments for the view. Service failures go to onError or onRefreshError,
 * and stream errors go to the inherited processThrowable. The subscription is added to the shared
 * CompositeDisposable.
 */
package flexi.movil.client.ui.payments;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.ui.base.LoaderNRefresherBasePresenter;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Payment;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class PaymentsPresenter<V extends PaymentsMvpView> extends LoaderNRefresherBasePresenter<V>
    implements PaymentsMvpPresenter<V> {

  @Inject
  public PaymentsPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);

  }

  @Override
  public void loadData(boolean isRefresh) {
    // Checked before any request; without a connection the view gets NOT_INTERNET and nothing is
    // loaded or shown as loading.
    if (!getMvpView().isNetworkConnected()) {
      getMvpView().onError(ExceptionType.NOT_INTERNET);
      return;
    }

    Calendar calendar = Calendar.getInstance();
    Date endDate = calendar.getTime();

    // The range runs from now back three calendar years on the same Calendar, so startDate is
    // exactly three years before endDate.
    calendar.add(Calendar.YEAR, -3);
    Date startDate = calendar.getTime();

    // A refresh has its own indicator, so the loading view is shown only on a first load.
    if (!isRefresh) {
      getMvpView().showLoading();
    }
    // hideLoading runs only when the stream completes; an error skips it and goes to
    // processThrowable instead.
    getCompositeDisposable().add(getDataManager().getAccountFlows(startDate, endDate, getDataManager()
        .getSelectedPhoneNumber())
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .doOnComplete(() -> getMvpView().hideLoading())
        .subscribe(response -> {
          // A missing data part or status -1 counts as failure; the error message goes to
          // onRefreshError during a refresh and to onError otherwise.
          if (response.getData() == null || response.getStatus() == -1) {
            if (isRefresh) {
              getMvpView().onRefreshError(response.getErrorMessage());
            } else {
              getMvpView().onError(response.getErrorMessage());
            }
            return;
          }

          // Only rows with transaction type 1 that are not "Account correction" flows are kept,
          // each becomes a Payment, and rhs is compared before lhs so the largest timestamp, the
          // newest payment, comes first.
          ArrayList<Payment> list = (ArrayList<Payment>) StreamSupport.stream(response.getRows())
              .filter(value -> value.getTransactionType() == 1 && !"Account correction".equals(value
                  .getFlowTypeName()))
              .map(Payment::new)
              .sorted((lhs, rhs) -> Long.compare(rhs.getTimestamp(), lhs.getTimestamp()))
              .collect(Collectors.toList());

          getMvpView().showPayments(list);
        }, this::processThrowable));
  }
}
