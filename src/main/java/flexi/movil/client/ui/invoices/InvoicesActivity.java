/*
 * Displays invoices for one phone line: a chart, the selected month's name and sum, and a list of
 * its service rows. onCreate inflates the layout, injects the presenter, binds the views and
 * attaches the presenter before setUp. setUp wires the list and the chart, then hands control to
 * the presenter through init. The presenter fills the screen through setChart, setPhone and
 * setMonthInvoice, and a tap on a chart item sends that item's id back to it. onDestroy detaches
 * the presenter before the base class releases the bindings.
 */
package flexi.movil.client.ui.invoices;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.BaseActivity;
import flexi.movil.client.ui.invoices.Chart.ChartDataSet;
import flexi.movil.client.ui.invoices.Chart.ChartView;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.InvoiceMonth;
import flexi.movil.client.utils.CommonUtils;
import flexi.movil.client.utils.Currency;
import flexi.movil.client.utils.DateTimeUtils;

import javax.inject.Inject;

/**
 * Invoices of the selected number: a chart of the last six months and the rows of the chosen one.
 */
public class InvoicesActivity extends BaseActivity implements InvoicesMvpView {

    @Inject
    InvoicesMvpPresenter<InvoicesMvpView> presenter;

    @BindView(R.id.title_toolbar)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.monthTv)
    TextView currentMonthTv;
    @BindView(R.id.summTv)
    TextView topSumView;
    @BindView(R.id.chartView)
    ChartView chartView;
    @BindView(R.id.phoneView)
    TextView phoneCardView;
    @BindView(R.id.summView)
    TextView sumCardView;
    @BindView(R.id.services)
    RecyclerView servicesView;

    /**
     * Created with the activity and kept for its whole life; each setMonthInvoice replaces its
     * rows.
     */
    private final InvoiceServiceAdapter adapter = new InvoiceServiceAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices);
        // Injection needs the component built in super.onCreate, and it must precede onAttach,
        // which uses the injected presenter.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // Attached before setUp because setUp calls presenter.init, and the presenter may answer
        // straight away through this view.
        presenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        title.setText(R.string.invoices);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        servicesView.setLayoutManager(new LinearLayoutManager(this));
        servicesView.setAdapter(adapter);
        chartView.setChartItemClickListener(item -> presenter.onClickChartItem(item.id));

        presenter.init();
    }

    @Override
    public void setChart(ChartDataSet dataSet) {
        chartView.setChartDataSet(dataSet);
    }

    @Override
    public void setMonthInvoice(InvoiceMonth monthInvoice) {
        // One formatted amount fills both the header and the card, so the two always match.
        String sum = Currency.getAmountWithCurrency(monthInvoice.getSum());
        // LLLL is the standalone month name, used here because the month is shown on its own
        // beside the year.
        currentMonthTv.setText(DateTimeUtils.formatDate(monthInvoice.getMonth(), "LLLL yyyy"));
        topSumView.setText(sum);
        sumCardView.setText(sum);
        adapter.setInvoices(monthInvoice.getInvoiceRows());
    }

    @Override
    public void onError(ExceptionType type) {
        // Unlike BaseFragment, an API failure gets the generic some_error text rather than a
        // server-connection message.
        onError(type == ExceptionType.NOT_INTERNET ? R.string.not_network : R.string.some_error);
    }

    @Override
    public void setPhone(String phoneNumber) {
        phoneCardView.setText(CommonUtils.formatInternationalNumber(phoneNumber));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy unbinds the views, so the presenter stops using this
        // view first.
        presenter.onDetach();
        super.onDestroy();
    }
}
