/*
 * Loads usage statistics for a chosen period and type, shows them newest first, and sums them into
 * totals. init stores the chip labels and starts the first request, getStats turns a filter into a
 * date range and subscribes to the data manager, and loadData repeats the current filter. Each
 * request moves currentPeriod and currentType forward at once, but only a successful answer copies
 * them into the confirmed pair. Any failure restores them from that pair and asks the view to undo
 * its filter. isDownloading lets only one request run at a time.
 */
package flexi.movil.client.ui.stats;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.data.network.model.response.StatsResponse;
import flexi.movil.client.ui.base.LoaderNRefresherBasePresenter;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.StatisticEntry;
import flexi.movil.client.utils.CommonUtils;
import flexi.movil.client.utils.Currency;
import flexi.movil.client.utils.DateTimeUtils;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class StatsPresenter<V extends StatsMvpView> extends LoaderNRefresherBasePresenter<V>
        implements StatsMvpPresenter<V> {

    private ArrayList<StatisticEntry> allStats = new ArrayList<>();
    /**
     * Labels are looked up by the ordinal of StatsFilterPeriod and StatsFilterType, so each list
     * must follow its enum's declaration order.
     */
    private List<String> periodKeys;
    private List<String> typeKeys;
    private StatsFilterPeriod currentPeriod;
    private StatsFilterType currentType;
    // The filter of the last answer shown; a failed request goes back to it.
    private StatsFilterPeriod confirmedPeriod = StatsFilterPeriod.THIS_WEEK;
    private StatsFilterType confirmedType = StatsFilterType.ALL;
    /**
     * Set from the moment a request is subscribed until it completes or fails; while it is set,
     * further getStats calls are turned away and the view undoes its filter.
     */
    private boolean isDownloading;

    /**
     * Running totals, reset to zero and rebuilt by showTotals after each non-empty successful
     * answer.
     */
    double dTotalCost;
    long totalData;
    int dTotalDuration;
    int totalSms;

    @Inject
    public StatsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Repeats the request for the filter already in place; a refresh skips showLoading.
        if(!getMvpView().isNetworkConnected()) {
            getMvpView().onError(ExceptionType.NOT_INTERNET);
            return;
        }
        getStats(currentPeriod, currentType, isRefresh);
    }

    @Override
    public void init(List<String> periodKeys, List<String> typeKeys) {
        this.periodKeys = periodKeys;
        this.typeKeys = typeKeys;
        currentPeriod = StatsFilterPeriod.THIS_WEEK;
        currentType = StatsFilterType.ALL;
        // init must run before any other getStats call, because the chip text reads periodKeys and
        // typeKeys.
        getStats(currentPeriod, currentType, false);
    }

    @Override
    public void getStats(StatsFilterPeriod period, StatsFilterType type, boolean isRefresh) {
        if(!getMvpView().isNetworkConnected()) {
            getMvpView().onError(ExceptionType.NOT_INTERNET);
            // The current filter has not been touched yet, so the view only has to revert its own
            // selection.
            getMvpView().undoFilter();
            return;
        }
        if(isDownloading) {
            getMvpView().undoFilter();
            return;
        }
        currentPeriod = period;
        currentType = type;
        if(!isRefresh) {
            getMvpView().showLoading();
        }
        isDownloading = true;
        String chipText = String.format("%s, %s", periodKeys.get(currentPeriod.ordinal()),
                typeKeys.get(currentType.ordinal()));
        getMvpView().showNewFilter(chipText);
        // Both dates start from now and keep the current time of day. For PREVIOUS_MONTH the end
        // date moves to the last day of the previous month: on 15 March, setting day 1 gives 1
        // March, and minus one day gives the last day of February.
        Calendar calendar = Calendar.getInstance();
        if(period == StatsFilterPeriod.PREVIOUS_MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }

        Date toDate = calendar.getTime();
        // THIS_WEEK moves back to the locale's first day of the current week, and both month
        // periods move to day 1 (1 February in the example above). Any other period leaves the
        // calendar alone, so fromDate equals toDate.
        switch(period) {
            case THIS_WEEK:
                calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                break;
            case THIS_MONTH:
            case PREVIOUS_MONTH:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
        }

        Date fromDate = calendar.getTime();
        String phone = getDataManager().getSelectedPhoneNumber();
        // The request runs on the io scheduler and results arrive on the UI thread; the
        // subscription is added to the shared composite disposable.
        getCompositeDisposable().add(getDataManager().getStats(fromDate, toDate,
                type, phone)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .doOnComplete(() -> {
                    isDownloading =  false;
                    getMvpView().hideLoading();
                })
                .subscribe(this::processResponse, this::processThrowable));
    }

    @Override
    protected void processThrowable(Throwable throwable) {
        // After the base error handling, the filter goes back to the last successful one, so a
        // later loadData repeats that filter rather than the failed choice.
        super.processThrowable(throwable);
        isDownloading =  false;
        currentPeriod = confirmedPeriod;
        currentType = confirmedType;
        getMvpView().undoFilter();
    }

    private void processResponse(StatsResponse response) {
        // A status of -1 or missing data counts as a server error, leaves the earlier list
        // unchanged and goes back to its filter.
        if(response.getData() == null || response.getStatus() == -1) {
            getMvpView().onError(response.getErrorMessage());
            currentPeriod = confirmedPeriod;
            currentType = confirmedType;
            getMvpView().undoFilter();
            return;
        }
        // From here on the answer counts as a success, so even an empty result becomes the
        // confirmed filter.
        confirmedPeriod = currentPeriod;
        confirmedType = currentType;
        // An empty result leaves allStats and the shown totals from the previous answer untouched.
        if(response.getData().getRows().size() == 0) {
            getMvpView().onEmptyData();
            getMvpView().confirmedFilter();
            return;
        }
        // Rows become entries sorted by timestamp in descending order, newest first; allStats
        // keeps its own copy for the totals.
        List<StatisticEntry> tmpStats = StreamSupport
                .stream(response.getData().getRows())
                .map(StatisticEntry::new)
                .sorted((statisticEntry, statisticEntry2) ->
                        Long.compare(statisticEntry2.getTimestamp(), statisticEntry.getTimestamp()))
                .collect(Collectors.<StatisticEntry>toList());
        allStats = new ArrayList<>(tmpStats);
        getMvpView().setStats((ArrayList<StatisticEntry>) tmpStats);
        getMvpView().confirmedFilter();
        showTotals();
    }

    // Shows the total cost, data consumed, duration and quantity of sms of the period
    private void showTotals() {
        // Each entry's cost counts toward the total whatever its type. Call usage is summed as
        // seconds, data usage as bytes and sms usage as a count, while entries of any other type
        // add only their cost.
        dTotalCost = 0;
        dTotalDuration = 0;
        totalData = 0;
        totalSms = 0;
        StreamSupport.stream(allStats).forEach(entry -> {

            switch(entry.getType()) {
                case StatisticEntry.TYPE_CALL:
                    dTotalDuration += entry.getUsage();
                    break;
                case StatisticEntry.TYPE_DATA:
                    totalData += entry.getUsage();
                    break;
                case StatisticEntry.TYPE_SMS:
                    totalSms += entry.getUsage();
                    break;
            }
            dTotalCost += entry.getCost();
        });

        String totalCost =  Currency.getAmountWithCurrency(dTotalCost);
        String durValue = DateTimeUtils.getHumanTimeDuration(dTotalDuration),
            dataValue = CommonUtils.getReadableDataSize(totalData);
        // The text depends on the type filter. For ALL with 125 call seconds, 1536 bytes and 3 sms
        // it reads "2min 5sec, 1.50 KB, 3 sms". VOICE keeps only the duration, and any type not
        // listed gets an empty string.
        switch (currentType) {
            case ALL:
                durValue = String.format("%s, %s, %d sms", durValue, dataValue, totalSms);
                break;
            case SMS:
                durValue = String.format("%d sms", totalSms);
                break;
            case DATA:
                durValue = dataValue;
                break;
            case VOICE:
                // duration only
                break;
            default:
                durValue = "";
        }
        getMvpView().showTotalValues(durValue, totalCost);
    }
}
