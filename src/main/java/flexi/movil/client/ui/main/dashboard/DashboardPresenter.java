/*
 * Loads the dashboard for the selected number. A number-info request builds the Number model and
 * sums the remaining voice, data and SMS over its active services. It then starts two independent
 * chains: the balance, followed by the service catalogue for totals, and this month's call records
 * for spending per type. Both chains report on the UI scheduler and share two done flags, so
 * whichever finishes second hides the loading indicator. loadData must run first, because it sets
 * currentNumber and activeServices, which the later callbacks read.
 */
package flexi.movil.client.ui.main.dashboard;

import android.util.Log;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.data.network.model.response.AboutNumberResponse;
import flexi.movil.client.data.network.model.response.AboutNumberResponse.ActiveService;
import flexi.movil.client.data.network.model.response.AllServicesResponse;
import flexi.movil.client.data.network.model.response.StatsResponse;
import flexi.movil.client.data.network.model.response.SubscriberBalanceResponse;
import flexi.movil.client.ui.base.LoaderNRefresherBasePresenter;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Number;
import flexi.movil.client.ui.model.StatisticEntry;
import flexi.movil.client.ui.stats.StatsFilterType;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class DashboardPresenter<V extends DashboardMvpView> extends LoaderNRefresherBasePresenter<V>
    implements DashboardMvpPresenter<V> {

  /**
   * Built from the number-info response, then filled in by the balance and catalogue callbacks
   * before it is shown.
   */
  private Number currentNumber;
  private List<ActiveService> activeServices = new ArrayList<>();
  private List<AllServicesResponse.Data> allServices = new ArrayList<>();

  private String TAG = DashboardPresenter.class.getSimpleName();

  /**
   * One completion flag for each parallel chain; each callback sets its own flag and hides loading
   * only if the other flag is already set.
   */
  private boolean subscriberServicesDone, CDRRequestDone;

  @Inject
  public DashboardPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  /**
   * The flags are reset before the connectivity check, so a new load never sees completion left
   * over from an earlier one. On refresh no loading indicator is shown, and data errors go to
   * onRefreshError instead of onError.
   */
  public void loadData(final boolean isRefresh) {
    subscriberServicesDone = false;
    CDRRequestDone = false;
    if (!getMvpView().isNetworkConnected()) {
      getMvpView().onError(ExceptionType.NOT_INTERNET);
      return;
    }

    if (!isRefresh) {
      getMvpView().showLoading();
    }
    getCompositeDisposable().add(getDataManager().getInfoAboutNumber(
        getDataManager().getSelectedPhoneNumber())
        .observeOn(getSchedulerProvider().ui())
        .subscribeOn(getSchedulerProvider().io())
        .subscribe(response -> {
          AboutNumberResponse.Data data = response.getData();
          if (data != null && response.getStatus() != -1) {

            currentNumber = new Number(data);
            activeServices = data.getActiveServicesList();

            long totalVoice = 0;
            long totalData = 0;
            int totalSms = 0;
            for (ActiveService activeService : activeServices) {
              totalVoice += activeService.getValueVoice();
              totalData += activeService.getValueData();
              totalSms += activeService.getValueSms();
            }

            // Integer division drops the remainder: a voice sum of 150 gives 2, and a data sum of
            // 2047 gives 1.
            currentNumber.setLeftMinutes(totalVoice / 60);
            currentNumber.setLeftData(totalData / 1024);
            currentNumber.setLeftSms(totalSms);

            // Both requests start at once and can complete in either order, which is why the done
            // flags exist.
            getBalance(data.getSubscriber().getNumber());
            getStatsList(data.getSubscriber().getNumber(), isRefresh);
          } else {
            if (isRefresh) {
              getMvpView().onRefreshError(response.getErrorMessage());
            } else {
              getMvpView().onError(response.getErrorMessage());
            }
          }
        }, this::processThrowable)
    );
  }

  /**
   * Get all services to calculate total volume of current number
   */
  private void getFullActiveServices() {
    // Runs only after a successful balance response. Each active service adds the volumes of the
    // first catalogue entry with the same id. An unmatched service adds nothing, and one listed
    // twice is counted twice. For example, active ids 3 and 5, with catalogue minutes of 100 and
    // 50, give 150 total minutes.
    getCompositeDisposable().add(getDataManager().getAllServices()
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          allServices = response.getData();

          double totalMinutes = 0, totalData = 0;
          int totalSms = 0;
          for (ActiveService activeService : activeServices) {
            for (AllServicesResponse.Data service : allServices) {
              if (activeService.getServiceId() == service.getId()) {
                totalMinutes += service.getVolumeCall();
                totalData += service.getVolumeData();
                totalSms += service.getVolumeSms();
                break;
              }
            }
          }
          currentNumber.setTotalMinutes(totalMinutes);
          currentNumber.setTotalData(totalData);
          currentNumber.setTotalSms(totalSms);
          Log.d(TAG, "Total:\nMinutes: " + totalMinutes + "\nSMS: " + totalSms + "\nData: "
                  + totalData);
          // The number is shown only here, once the remaining values, balance and totals are all
          // set.
          getMvpView().showData(currentNumber);
          subscriberServicesDone = true;
          if (CDRRequestDone) {
            getMvpView().hideLoading();
          }
        }, this::processThrowable));
  }

  /**
   * On success the balance is recorded on the model and through DataManager, and then the
   * catalogue request is chained. A failed status or missing data only shows a balance error, and
   * the catalogue chain is not started.
   */
  private void getBalance(String number) {
    getCompositeDisposable().add(getDataManager().getSubscriberBalance(number)
        .observeOn(getSchedulerProvider().ui())
        .subscribeOn(getSchedulerProvider().io())
        .subscribe(response -> {
          SubscriberBalanceResponse.Data data = response.getData();
          if (data != null
              && response.getStatus() != -1) {
            currentNumber.setLoadedBalance(true);
            currentNumber.setBalance(data.getSum());
            getDataManager().updateNumberBalance(currentNumber, data.getSum());
            Log.d(TAG, "Current number:\nBalance: " + currentNumber.getBalance() + "\nMinute left: "
                +
                currentNumber.getLeftMinutes()
                + "\nMinute total: " + currentNumber.getTotalMinutes());
            getFullActiveServices();
          } else {
            getMvpView().showBalanceError();
          }
        }, this::processThrowable));
  }

  /**
   * Covers every record type from the first of the current month until now. set(DAY_OF_MONTH, 1)
   * keeps the time of day, so a request made on the 17th at 10:30 starts on the 1st at 10:30.
   */
  private void getStatsList(String number, boolean isRefresh) {
    Calendar calendar = Calendar.getInstance();
    Date toDate = calendar.getTime();

    calendar.set(Calendar.DAY_OF_MONTH, 1);
    Date fromDate = calendar.getTime();

    getCompositeDisposable().add(getDataManager().getStats(fromDate, toDate,
        StatsFilterType.ALL, number)
        .observeOn(getSchedulerProvider().ui())
        .subscribeOn(getSchedulerProvider().io())
        .subscribe(response -> processResponse(response, isRefresh),
            this::processThrowable));
  }

  private void processResponse(StatsResponse response, boolean isRefresh) {
    if (response.getData() != null
        && response.getStatus() != -1) {
      // An empty row list still reports zero spending and marks the record chain done, so loading
      // can still be hidden.
      if (response.getData().getRows().size() == 0) {
        getMvpView().showServicesMoneyCounter(0, 0, 0);
        CDRRequestDone = true;
        if (subscriberServicesDone) {
          getMvpView().hideLoading();
        }
        return;
      }
      List<StatisticEntry> statsList = StreamSupport
          .stream(response.getData().getRows())
          .map(StatisticEntry::new)
          .collect(Collectors.toList());

      countMoneyServices(new ArrayList<>(statsList));
    } else if (isRefresh) {
      getMvpView().onRefreshError(response.getErrorMessage());
    } else {
      getMvpView().onError(response.getErrorMessage());
    }
  }

  /**
   * Sums cost per entry type; any type other than the three exact, case-sensitive strings is
   * ignored. Call 2.5, Call 1.0 and SMS 0.3 report call 3.5, sms 0.3 and data 0.
   */
  private void countMoneyServices(ArrayList<StatisticEntry> entries) {
    double call = 0, sms = 0, data = 0;
    for (StatisticEntry entry : entries) {
      switch (entry.getType()) {
        case "Data":
          data += entry.getCost();
          break;
        case "Call":
          call += entry.getCost();
          break;
        case "SMS":
          sms += entry.getCost();
          break;
      }
    }
    getMvpView().showServicesMoneyCounter(call, sms, data);
    CDRRequestDone = true;
    if (subscriberServicesDone) {
      getMvpView().hideLoading();
    }
  }
}
