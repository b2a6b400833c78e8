/*
 * Loads the selected phone number's invoices and turns them into a six-month chart plus one
 * month's details. init checks connectivity and shows the phone, then fetches invoices on the io
 * scheduler and handles them on the ui scheduler. The rows are grouped by month timestamp, the six
 * months before the current one become InvoiceMonth objects and chart items, and the newest is
 * selected. onClickChartItem later reads the same map, so it finds only months init has filled.
 */
package flexi.movil.client.ui.invoices;

import android.util.LongSparseArray;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.ui.base.BasePresenter;
import flexi.movil.client.ui.invoices.Chart.ChartDataSet;
import flexi.movil.client.ui.invoices.Chart.ChartItem;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.InvoiceMonth;
import flexi.movil.client.ui.model.InvoiceRow;
import flexi.movil.client.utils.ColorHelper;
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

public class InvoicesPresenter<V extends InvoicesMvpView> extends BasePresenter<V> implements InvoicesMvpPresenter<V> {

    /**
     * Rows are grouped by the epoch-millisecond time of their month, and a lookup hits only when
     * that time equals a month-start value computed in init.
     */
    private LongSparseArray<List<InvoiceRow>> monthInvoicesRows = new LongSparseArray<>();
    private LongSparseArray<InvoiceMonth> monthInvoices = new LongSparseArray<>();
    /**
     * Holds the six chart months, oldest at index 0 and the month just before the current one at
     * index 5.
     */
    private long[] monthTimes = new long[6];

    @Inject
    public InvoicesPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void init() {

        // With no network, the error is reported and nothing is requested, so loading is never
        // shown.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().onError(ExceptionType.NOT_INTERNET);
            return;
        }

        getMvpView().setPhone(getDataManager().getSelectedPhoneNumber());

        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager().getInvoices(getDataManager().getSelectedPhoneNumber())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .doOnComplete(() -> getMvpView().hideLoading())
                        .subscribe(invoicesResponse -> {
                            // Missing data or a status of -1 counts as failure, and the response's
                            // own error message goes to the view.
                            if (invoicesResponse.getData() == null || invoicesResponse.getStatus() == -1) {
                                getMvpView().onError(invoicesResponse.getErrorMessage());
                                return;
                            }
                            StreamSupport.stream(StreamSupport.stream(invoicesResponse.getData())
                                    .map(InvoiceRow::new)
                                    .collect(Collectors.toList())
                            ).forEach(invoiceRow -> {
                                long month = invoiceRow.getMonth().getTime();
                                // For an unseen month, get returns a fresh list, which the put
                                // then stores under that month.
                                List<InvoiceRow> invoiceRows = monthInvoicesRows.get(month, new ArrayList<>());
                                invoiceRows.add(invoiceRow);
                                monthInvoicesRows.put(month, invoiceRows);
                            });
                            //получаем текущий месяц
                            Calendar calendar = Calendar.getInstance();
                            int currentYear = calendar.get(Calendar.YEAR);
                            int currentMonth = calendar.get(Calendar.MONTH);
                            // clear drops the day and time, so after setting month and year the
                            // calendar sits at midnight on the 1st; rows must carry exactly this
                            // time for their month to match.
                            calendar.clear();
                            calendar.set(Calendar.MONTH, currentMonth);
                            calendar.set(Calendar.YEAR, currentYear);
                            // Stepping back first leaves the current month out; if it is March,
                            // index 5 is February and index 0 is September of the prior year,
                            // since add rolls the year over.
                            calendar.add(Calendar.MONTH, -1);
                            for (int i = 5; i >= 0; i--) {
                                monthTimes[i] = calendar.getTime().getTime();
                                calendar.add(Calendar.MONTH, -1);
                            }

                            ChartDataSet dataSet = new ChartDataSet();
                            for (int i = 0; i < 6; i++) {
                                long monthTime = monthTimes[i];
                                List<InvoiceRow> rows = monthInvoicesRows.get(monthTime);
                                InvoiceMonth monthInvoice;
                                // A month without rows is built from its date alone, so all six
                                // months still get a chart item.
                                if (rows == null) {
                                    monthInvoice = new InvoiceMonth(new Date(monthTime));
                                } else {
                                    monthInvoice = new InvoiceMonth(rows);
                                }
                                monthInvoices.put(monthTime, monthInvoice);
                                String monthText = DateTimeUtils.formatDate(new Date(monthTime), "MMM");
                                // The bar is labelled with the MMM pattern of the month and
                                // coloured lime when the month is paid, pink otherwise.
                                ChartItem chartItem = new ChartItem(monthTime, monthText, monthInvoice.getSum(), monthInvoice.isPaid() ? ColorHelper.LIME : ColorHelper.PINK);
                                dataSet.addItem(chartItem);
                            }
                            getMvpView().setChart(dataSet);
                            // LongSparseArray keeps keys sorted, so the last key is the latest
                            // stored month, which becomes the initial selection.
                            onClickChartItem(monthInvoices.keyAt(monthInvoices.size() - 1));
                        }, this::processThrowable)
        );
    }

    @Override
    public void onClickChartItem(long monthTime) {
        // A month key that init never stored gives null, and that null is passed to the view as
        // is.
        getMvpView().setMonthInvoice(monthInvoices.get(monthTime));
    }
}
