/*
 * Shows one phone line's account: its number, tariff plan and balance, used versus total minutes,
 * data and SMS as text and donut rings, per-service money counters, and navigation tabs.
 * onCreateView injects the presenter and attaches this view to it. setUp then either asks the
 * presenter for first data or, when the view is rebuilt for a surviving fragment, redraws from the
 * cached number. The presenter answers through showData, showServicesMoneyCounter and
 * showBalanceError. A local broadcast only raises a flag, and the reload it asks for waits until
 * the next onResume.
 */
package flexi.movil.client.ui.main.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;

import flexi.movil.client.R;
import flexi.movil.client.di.component.ActivityComponent;
import flexi.movil.client.ui.base.BaseFragment;
import flexi.movil.client.ui.charges.ChargesActivity;
import flexi.movil.client.ui.invoices.InvoicesActivity;
import flexi.movil.client.ui.main.leftMenu.topup.TopUpActivity;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Number;
import flexi.movil.client.ui.model.PaymentType;
import flexi.movil.client.ui.payments.PaymentsActivity;
import flexi.movil.client.ui.services.ServicesActivity;
import flexi.movil.client.ui.stats.StatsActivity;
import flexi.movil.client.utils.ColorHelper;
import flexi.movil.client.utils.CommonUtils;
import flexi.movil.client.utils.Currency;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.inject.Inject;

import org.ankit.perfectdialog.EasyDialog;
import org.ankit.perfectdialog.Icon;

public class DashboardFragment extends BaseFragment implements DashboardMvpView {

    /**
     * Filled by component.inject in onCreateView, so it stays null until a view has been created
     * with an activity component available.
     */
    @Inject
    DashboardPresenter<DashboardMvpView> presenter;

    @BindView(R.id.total_minutes_tv)
    TextView totalMinutes;

    @BindView(R.id.total_internet_tv)
    TextView totalData;

    @BindView(R.id.total_sms_tv)
    TextView totalSms;

    @BindView(R.id.used_minutes_tv)
    AppCompatTextView minutesUsed;

    @BindView(R.id.used_internet_tv)
    AppCompatTextView dataUsed;

    @BindView(R.id.used_sms_tv)
    AppCompatTextView smsUsed;

    @BindView(R.id.minutes_donut_progress)
    DonutProgress minuteProgress;

    @BindView(R.id.internet_donut_progress)
    DonutProgress dataProgress;

    @BindView(R.id.sms_donut_progress)
    DonutProgress smsProgress;

    @BindView(R.id.phone)
    TextView phoneView;

    @BindView(R.id.tarif_plan)
    TextView tarifPlanView;

    @BindView(R.id.balance_text_view)
    TextView balanceTextView;

    @BindView(R.id.navigation_tab)
    FrameLayout navigationTab;

    @BindView(R.id.minutes_money_used)
    TextView minutesMoneyUsed;

    @BindView(R.id.sms_money_used)
    TextView smsMoneyUsed;

    @BindView(R.id.data_money_used)
    TextView dataMoneyUsed;

    @BindView(R.id.total_overload_tv)
    TextView totalOverloadTv;

    @BindView(R.id.number_donut_progress)
    DonutProgress numberCircle;

    /**
     * Each of these tab containers holds children with the same ids, navigation_tab_button and
     * navigation_tab_text, so the children are looked up inside each container rather than bound
     * by id.
     */
    private LinearLayout paymentsTabLayout;
    private LinearLayout chargesTabLayout;
    private LinearLayout invoicesTabLayout;
    private ImageButton servicesButton;
    private ImageButton statsButton;

    /**
     * "#" rounds to a whole number, so 12.6 becomes "13"; "#.##" keeps at most two decimals, so
     * 3.456 becomes "3.46" and 3.0 becomes "3".
     */
    private DecimalFormat formatWithoutDecimals = new DecimalFormat("#");
    private DecimalFormat formatWithDecimals = new DecimalFormat("#.##");

    /**
     * Symbols of the default locale, shared by both formats and changed in place by
     * initializeDecimalSeparator so that '.' is used as the decimal separator.
     */
    DecimalFormatSymbols separator = DecimalFormatSymbols.getInstance();

    /**
     * The last number passed to showData; refreshUI redraws from it and topUp forwards it. It is
     * null until the first data arrives.
     */
    private Number number;
    private String TAG = DashboardFragment.class.getSimpleName();

    public static final String NEED_TO_RELOAD_DASHBOARD_DATA = "action_need_to_reload_dashboard";

    /**
     * Set by the receiver and cleared in onResume, so any number of broadcasts between two resumes
     * cause a single reload.
     */
    private boolean needToReloadData = false;
    /**
     * Becomes true in onDestroyView and stays true, so any later setUp on this instance reuses the
     * cached number instead of loading again.
     */
    boolean refreshAfterChangeLanguage;

    private BroadcastReceiver reloadDataBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the flag is set here, because the fragment may be in the background; onResume
            // performs the actual load.
            if(intent.getAction().equals(NEED_TO_RELOAD_DASHBOARD_DATA)){
                Log.d(TAG, "RECEIVED: NEED_TO_RELOAD_DASHBOARD_DATA");
                needToReloadData = true;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered in onCreate and removed in onDestroy, so a broadcast is still
        // recorded while the view is destroyed or the fragment is paused.
        final IntentFilter intentFilter = new IntentFilter(NEED_TO_RELOAD_DASHBOARD_DATA);
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(reloadDataBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext())
                .unregisterReceiver(reloadDataBroadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needToReloadData) {
            presenter.loadData(false);
            // Cleared after the load is requested, so a resume without a new broadcast does not
            // reload.
            needToReloadData = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_dashboard, container, false);

        ButterKnife.bind(this, layout);

        // Services and stats tabs get their icon and label whenever the view is built, while
        // payments, charges and invoices wait for showTabs, which needs the payment type of the
        // loaded number.
        LinearLayout servicesTab = layout.findViewById(R.id.services_tab);
        LinearLayout statsTab = layout.findViewById(R.id.stats_tab);
        paymentsTabLayout = layout.findViewById(R.id.payments_tab);
        chargesTabLayout = layout.findViewById(R.id.charges_tab);
        invoicesTabLayout = layout.findViewById(R.id.invoices_tab);

        servicesButton = servicesTab.findViewById(R.id.navigation_tab_button);
        statsButton = statsTab.findViewById(R.id.navigation_tab_button);
        TextView servicesText = servicesTab.findViewById(R.id.navigation_tab_text);
        TextView statsText = statsTab.findViewById(R.id.navigation_tab_text);

        servicesButton.setImageResource(R.drawable.ic_services);
        statsButton.setImageResource(R.drawable.ic_stats);
        servicesText.setText(R.string.services);
        statsText.setText(R.string.stats);

        ActivityComponent component = getActivityComponent();

        // Without an activity component, injection, unbinder registration and presenter attachment
        // are all skipped and the layout is returned as it is.
        if (component != null) {
            component.inject(this);

            setUnBinder(ButterKnife.bind(this, layout));
            setRootView(layout);

            // Attaching here lets the presenter call back into the DashboardMvpView methods of
            // this fragment.
            presenter.onAttach(this);
        }

        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listeners are set here because onCreateView has already assigned servicesButton and
        // statsButton by this point.
        servicesButton.setOnClickListener(v ->
                startActivity(new Intent(getContext(), ServicesActivity.class))
        );

        statsButton.setOnClickListener(v ->
                startActivity(new Intent(getContext(), StatsActivity.class))
        );
    }

    @Override
    protected void setUp(View view) {
        // The flag is true only after an earlier view of this instance was destroyed, so the
        // cached number is redrawn without asking the presenter for first data.
        if (refreshAfterChangeLanguage) {
            refreshUI();
        } else {
            presenter.loadFirstData();
        }

        // A pull-to-refresh gesture on the base class's refreshLayout is handed to
        // presenter.refreshData.
        refreshLayout.setOnRefreshListener(() ->
                presenter.refreshData()
        );
    }

    private void refreshUI() {
        // With no cached number, for example when the view was destroyed before the first data
        // came in, the UNKNOWN error is shown; the retry button then loads first data.
        if (number == null) {
            onError(ExceptionType.UNKNOWN);
        } else {
            contentView.setVisibility(View.VISIBLE);
            showData(number);
        }
    }

    @OnClick(R.id.new_topup)
    void topUp() {
        // Passes the cached number, which is still null if the button is tapped before any data
        // has been shown.
        topUp(number);
    }

    public void topUp(Number number) {
        final Intent intent = new Intent(getActivity(), TopUpActivity.class);
        Bundle args = new Bundle();
        // The number travels to TopUpActivity as a Serializable extra under the PHONE key.
        args.putSerializable(TopUpActivity.PHONE, number);
        intent.putExtras(args);
        startActivity(intent);
    }

    @OnClick(R.id.retryBtn)
    void retry() {
        // The error view is hidden before the load starts, so it does not stay on screen while the
        // presenter fetches data again.
        errorView.setVisibility(View.GONE);
        presenter.loadFirstData();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view goes away, and the flag makes the next setUp
        // redraw from the cached number.
        presenter.onDetach();
        refreshAfterChangeLanguage = true;
        super.onDestroyView();
    }

    @Override
    public void showBalanceError() {
        // The dialog cannot be cancelled, so the user must choose OK, which only dismisses it, or
        // retry, which asks the presenter for first data again.
        new EasyDialog.Builder(getActivity())
                .setTitle(getString(R.string.incomplete_data))
                .setSubtitle(getString(R.string.balance_not_fully))
                .isCancellable(false)
                .setIcon(Icon.INFO)
                .setConfirmBtn(getString(android.R.string.ok), (dialog, which) -> dialog.dismiss())
                .setCancelBtn(getString(R.string.retry), (dialog, which) -> {
                    presenter.loadFirstData();
                })
                .build();
    }

    @Override
    public void showData(Number number) {
        // Cached first, because the helper methods below read this field rather than the
        // parameter.
        this.number = number;
        // from 10240 MB on, the data total is shown in GB
        final double totalData = number.getTotalData() >= 10240 ? number.getTotalData() / 1024 : number.getTotalData();
        final String totalDataMeasure = number.getTotalData() >= 10240 ? getString(R.string.gb) : getString(R.string.mb);

        // Used amounts are total minus left; for example, 300 total and 120 left minutes give 180
        // used.
        double usedMinutes = number.getTotalMinutes() - number.getLeftMinutes();
        // Used data is shown in the same unit as the total.
        final double usedDataMb = number.getTotalData() - number.getLeftData();
        // For example, 20480 MB total with 16384 MB left gives 4096 MB used, shown as 4 against a
        // total of 20 GB.
        double usedData = number.getTotalData() >= 10240 ? usedDataMb / 1024 : usedDataMb;
        int usedSms = number.getTotalSms() - number.getLeftSms();

        // The separator must be fixed before any value is formatted, otherwise locales with a
        // comma separator would show "3,5" instead of "3.5".
        initializeDecimalSeparator();

        showTabs();

        navigationTab.setVisibility(View.VISIBLE);
        showPhoneNumberInfo();

        showVoiceInfo(number.getTotalMinutes(), usedMinutes);

        showDataInfo(totalData, usedData, totalDataMeasure);

        showSmsInfo(number.getTotalSms(), usedSms);
    }

    @Override
    public void showServicesMoneyCounter(double minutesCounter, double smsCounter, double dataCounter) {
        initializeDecimalSeparator();

        // Each counter is inserted as a string into money_format; the total below adds the three
        // raw values before rounding, so 1.5 + 2.25 + 0.333 gives "4.08".
        minutesMoneyUsed.setText(String.format(getString(R.string.money_format), formatWithDecimals.format(minutesCounter)));
        smsMoneyUsed.setText(String.format(getString(R.string.money_format), formatWithDecimals.format(smsCounter)));
        dataMoneyUsed.setText(String.format(getString(R.string.money_format), formatWithDecimals.format(dataCounter)));
        totalOverloadTv.setText(String.format(getString(R.string.money_format), formatWithDecimals.format(minutesCounter + dataCounter + smsCounter)));
    }

    /**
     * Changes the shared symbols and reapplies them to both formats; repeating the call gives the
     * same result.
     */
    private void initializeDecimalSeparator() {
        separator.setDecimalSeparator('.');
        formatWithDecimals.setDecimalFormatSymbols(separator);
        formatWithoutDecimals.setDecimalFormatSymbols(separator);
    }

    private void showTabs() {
        // A PREPAY line gets the payments and charges tabs with their listeners, and any other
        // payment type gets only the invoices tab; a tab is made visible here and is not hidden by
        // this method.
        if (number.getPaymentType() == PaymentType.PREPAY) {
            final ImageButton paymentButton = paymentsTabLayout.findViewById(R.id.navigation_tab_button);
            paymentButton.setImageResource(R.drawable.ic_payments);

            TextView paymentTextLabel = paymentsTabLayout.findViewById(R.id.navigation_tab_text);
            paymentTextLabel.setText(R.string.payments);

            final ImageButton chargesButton = chargesTabLayout.findViewById(R.id.navigation_tab_button);
            chargesButton.setImageResource(R.drawable.ic_charges);

            TextView chargesTextLabel = chargesTabLayout.findViewById(R.id.navigation_tab_text);
            chargesTextLabel.setText(R.string.charges);

            paymentButton.setOnClickListener(v ->
                startActivity(new Intent(getContext(), PaymentsActivity.class))
            );

            chargesButton.setOnClickListener(v ->
                    startActivity(new Intent(getContext(), ChargesActivity.class))
            );

            paymentsTabLayout.setVisibility(View.VISIBLE);
            chargesTabLayout.setVisibility(View.VISIBLE);

        } else {
            final ImageButton invoiceButton = invoicesTabLayout.findViewById(R.id.navigation_tab_button);
            invoiceButton.setImageResource(R.drawable.ic_charges);

            TextView invoicesTextLabel = invoicesTabLayout.findViewById(R.id.navigation_tab_text);
            invoicesTextLabel.setText(R.string.invoices);

            invoiceButton.setOnClickListener(v ->
                    startActivity(new Intent(getActivity(), InvoicesActivity.class))
            );

            invoicesTabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showVoiceInfo(double totalMinutes, double minutesUsed) {
        this.minutesUsed.setText(String.format(Locale.US, "%s", formatWithoutDecimals.format(minutesUsed)));
        this.totalMinutes.setText(String.format(Locale.US, getString(R.string.from_x_minutes), formatWithoutDecimals.format(totalMinutes)));

        float progressMinutes;
        // The ring is full when the total is zero or less, or when used exceeds total; otherwise
        // it shows a percentage, so 180 of 300 minutes gives 60.
        if (!(totalMinutes > 0 && totalMinutes >= minutesUsed)) {
            progressMinutes = 100;
        } else {
            progressMinutes = (float) (minutesUsed * 100.0 / totalMinutes);
        }

        minuteProgress.setProgress(progressMinutes);
    }

    private void showDataInfo(double totalData, double dataUsed, String totalDataMeasure) {
        this.dataUsed.setText(String.format(Locale.US, "%s", formatWithoutDecimals.format(dataUsed)));
        this.totalData.setText(String.format(Locale.US, getString(R.string.from_x_data), formatWithoutDecimals.format(totalData), totalDataMeasure));

        float progressData;
        // Both values are already in the same unit, MB or GB, so the ratio holds; for example, 4
        // of 20 GB gives 20.
        if (!(totalData > 0 && totalData >= dataUsed)) {
            progressData = 100;
        } else {
            progressData = (float) (dataUsed * 100.0 / totalData);
        }

        dataProgress.setProgress(progressData);
    }

    private void showSmsInfo(int totalSms, int smsUsed) {
        this.smsUsed.setText(String.valueOf(smsUsed));
        this.totalSms.setText(String.format(getString(R.string.from_x_sms), totalSms));

        float progressSms;
        // Same rule as for minutes, using float division; 25 of 100 messages gives 25.
        if (totalSms <= 0 || totalSms < smsUsed) {
            progressSms = 100;
        } else {
            progressSms = smsUsed * 100.0F / totalSms;
        }

        smsProgress.setProgress(progressSms);
    }

    private void showPhoneNumberInfo() {
        phoneView.setText(CommonUtils.formatInternationalNumber(number.getPhone()));

        // The balance text is blank until the balance is loaded, but its color is still chosen
        // from getBalance: monza when negative, atlantis otherwise.
        balanceTextView.setText(!number.isLoadedBalance() ? "" : Currency.getAmountWithCurrency(number.getBalance()));

        balanceTextView.setTextColor(number.getBalance() < 0 ? getResources().getColor(R.color.monza) :
                getResources().getColor(R.color.atlantis));

        tarifPlanView.setText(number.getTarifPlan());
        // The ring around the number is lime for an enabled line and medium gray otherwise.
        numberCircle.setFinishedStrokeColor(number.isEnabled() ? ColorHelper.LIME : ColorHelper.MEDIUM_GRAY);
    }
}
