/*
 * Robolectric tests of the dashboard on the main screen. They cover the number header, the balance
 * and its colour, the usage rings with their labels, this month's spending, and which tabs are
 * shown for prepay and postpaid numbers. Each tab must open its screen. The tests also cover
 * reloading after a broadcast and on pull-to-refresh, the error layout with retry, and the
 * incomplete-data dialog. failBalanceOf installs a network interceptor that incompleteDataDialog
 * later observes through the dialog it causes; MyNumbersActivityTest reuses both. loaded waits
 * until the totals are filled, and the assert helpers read fixed view ids.
 */
package flexi.movil.client.ui.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;
import flexi.movil.client.data.network.model.request.ActivateServiceRequest;
import flexi.movil.client.ui.charges.ChargesActivity;
import flexi.movil.client.ui.invoices.InvoicesActivity;
import flexi.movil.client.ui.main.MainActivity;
import flexi.movil.client.ui.main.leftMenu.topup.TopUpActivity;
import flexi.movil.client.ui.model.Number;
import flexi.movil.client.ui.payments.PaymentsActivity;
import flexi.movil.client.ui.services.ServicesActivity;
import flexi.movil.client.ui.stats.StatsActivity;
import flexi.movil.client.utils.ColorHelper;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest extends AppTestCase {

    @Test
    public void subscriberSeesBalanceUsageSpendingAndPrepayTabs() throws Exception {
        Activity main = loaded(signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD));
        screenshot(main, "dashboard-subscriber");
        // The positive balance is expected in atlantis, and the ring for an active number in LIME.
        assertNumber(main, "+34 612 34 56 78", "Flexi Prepaid S", "18.75 €", R.color.atlantis, ColorHelper.LIME);
        // Catalogue totals 100 min and 1024 + 500 MB; used = total - what the active services have left.
        assertUsage(main, "36 of 100 min", 36f, "458 of 1524 MB", 458 * 100f / 1524, "0 of 0 SMS", 100f);
        // This month: Call 0.15 + 0.38 (+ 0.12 three days ago), SMS 0.09 + 0.09, Data 1.2.
        boolean threeDaysAgoThisMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 3;
        // From day 1 to 3 of a month, "three days ago" falls in the previous month, so the 0.12
        // call drops out: 0.15 + 0.38 = 0.53 instead of 0.65. The total follows: 0.65 + 0.18 + 1.2
        // = 2.03, or 1.91.
        assertEquals(threeDaysAgoThisMonth ? "0.65 €" : "0.53 €", text(main, R.id.minutes_money_used));
        assertEquals("0.18 €", text(main, R.id.sms_money_used));
        assertEquals("1.2 €", text(main, R.id.data_money_used));
        assertEquals(threeDaysAgoThisMonth ? "2.03 €" : "1.91 €", text(main, R.id.total_overload_tv));

        assertTabs(main, true);
        assertOpens(main, tab(main, R.id.services_tab), ServicesActivity.class);
        assertOpens(main, tab(main, R.id.stats_tab), StatsActivity.class);
        assertOpens(main, tab(main, R.id.payments_tab), PaymentsActivity.class);
        assertOpens(main, tab(main, R.id.charges_tab), ChargesActivity.class);
        Intent topUp = assertOpens(main, main.findViewById(R.id.new_topup), TopUpActivity.class);
        // The top-up intent carries the selected Number as the serializable extra "phone", holding
        // the unformatted digits.
        assertEquals("34612345678", ((Number) topUp.getSerializableExtra("phone")).getPhone());
    }

    @Test
    public void postpaidAndSuspendedNumbersShowInvoicesTabGigabytesAndState() throws Exception {
        signIn(CUSTOMER, CUSTOMER_PASSWORD);
        dataManager().setSelectedNumber(1);
        Activity main = loaded(launchMain());
        screenshot(main, "dashboard-postpaid");
        assertNumber(main, "+34 622 00 01 02", "Business Plus", "-36.45 €", R.color.monza, ColorHelper.LIME);
        // 20480 + 2048 MB is shown as 22 GB and the 6656 MB used as 6.5 GB.
        assertUsage(main, "358 of 1200 min", 358 * 100f / 1200, "6 of 22 GB", 6.5f * 100 / 22, "32 of 600 SMS", 32 * 100f / 600);
        assertEquals("2.88 €", text(main, R.id.total_overload_tv));
        assertTabs(main, false);
        assertOpens(main, tab(main, R.id.invoices_tab), InvoicesActivity.class);

        dataManager().setSelectedNumber(2);
        Activity suspended = loaded(launchMain());
        // The suspended number differs in its ring colour, MEDIUM_GRAY instead of LIME; both
        // negative balances are expected in monza.
        assertNumber(suspended, "+34 622 00 01 03", "Business Basic", "-58.30 €", R.color.monza, ColorHelper.MEDIUM_GRAY);
        // No active services: zero totals fill every ring.
        assertUsage(suspended, "0 of 0 min", 100f, "0 of 0 MB", 100f, "0 of 0 SMS", 100f);
    }

    @Test
    public void reloadsAfterServiceChangeAndOnPullToRefresh() throws Exception {
        signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        // A controller is used so the test can pause and resume this same activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A total of 100 minutes is the baseline before a service is added.
        waitFor(() -> text(main, R.id.total_minutes_tv).equals("of 100 min"));

        // The service is activated through the data manager, not the UI; a status of 0 is the
        // success the helper asserts.
        activate("Extra 60 min");
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(DashboardFragment.NEED_TO_RELOAD_DASHBOARD_DATA));
        shadowOf(Looper.getMainLooper()).idle();
        // After the broadcast is delivered and the activity is paused and resumed, the totals must
        // grow by 60 to 160 and the balance must drop by 2.50, from 18.75 to 16.25.
        controller.pause().resume();
        waitFor(() -> text(main, R.id.total_minutes_tv).equals("of 160 min"));
        assertEquals("16.25 €", text(main, R.id.balance_text_view));

        activate("SMS 200");
        pullToRefresh(main);
        // This is checked before any wait: pull-to-refresh must not show the full-screen loading
        // view.
        assertEquals(View.GONE, main.findViewById(R.id.loadingView).getVisibility());
        waitFor(() -> text(main, R.id.total_sms_tv).equals("of 200 SMS"));
        // The SMS pack costs 3.00: 16.25 − 13.25.
        assertEquals("13.25 €", text(main, R.id.balance_text_view));
    }

    @Test
    public void errorShowsRetryAndUnknownBalanceShowsIncompleteDataDialog() throws Exception {
        signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        // The network is turned off before launch, so the first load fails into the error layout
        // with the no-network cause.
        setNetwork(false);
        Activity main = launchMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(main.getString(R.string.not_network), text(main, R.id.causeEmpty));
        screenshot(main, "dashboard-error");

        setNetwork(true);
        main.findViewById(R.id.retryBtn).performClick();
        // Retry reloads the same activity instance, so loaded waits on the existing main screen.
        loaded(main);
        assertEquals(View.GONE, main.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.contentView).getVisibility());

        failBalanceOf("34612345678");
        // The new launch is not kept; the dialog is found through ShadowDialog, which tracks the
        // latest dialog across activities.
        launchMain();
        assertEquals(main.getString(R.string.balance_not_fully), incompleteDataDialog());
    }

    /**
     * Waits for the incomplete-data dialog and returns its message.
     */
    public static String incompleteDataDialog() throws Exception {
        // The wait requires both that a dialog exists and that it is showing. The message is read
        // from android.R.id.message, the standard message view of an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Makes the portal's balance answer for the number fail, as when the portal cannot give it.
     */
    public static void failBalanceOf(String msisdn) throws Exception {
        // Requests whose path does not end in get_subscriber_balance, or whose msisdn query
        // parameter differs, go through unchanged. The matching request gets a built HTTP 200
        // whose JSON carries status −1, so the failure reaches the app as a portal answer rather
        // than a transport error.
        intercept(chain ->
                !chain.request().url().encodedPath().endsWith("get_subscriber_balance")
                        || !msisdn.equals(chain.request().url().queryParameter("msisdn"))
                        ? chain.proceed(chain.request())
                        : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(MediaType.get("application/json"),
                                "{\"status\":-1,\"error_message\":\"Balance not available\"}")).build(), false);
    }

    private static Activity launchMain() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static Activity loaded(Activity main) throws Exception {
        // Both the spending total and the minutes total must be non-empty, since either one alone
        // may be filled before the other.
        waitFor(() -> text(main, R.id.total_overload_tv).length() > 0 && text(main, R.id.total_minutes_tv).length() > 0);
        return main;
    }

    private static void activate(String service) {
        // blockingFirst waits for the first emission, so the service is active before the
        // dashboard is reloaded.
        assertEquals(0, dataManager().activateService(new ActivateServiceRequest(
                dataManager().getSelectedPhoneNumber(), service, false)).blockingFirst().getStatus());
    }

    private static void assertNumber(Activity main, String phone, String plan, String balance, int balanceColor, int ring) {
        assertEquals(phone, text(main, R.id.phone));
        assertEquals(plan, text(main, R.id.tarif_plan));
        assertEquals(balance, text(main, R.id.balance_text_view));
        // The resolved resource colour is compared with the TextView's current text colour, not
        // its colour list.
        assertEquals(main.getResources().getColor(balanceColor), ((TextView) main.findViewById(R.id.balance_text_view)).getCurrentTextColor());
        assertEquals(ring, ((DonutProgress) main.findViewById(R.id.number_donut_progress)).getFinishedStrokeColor());
    }

    private static void assertUsage(Activity main, String minutes, float minutesRing, String data, float dataRing, String sms, float smsRing) {
        // Each label pairs the used and total TextViews, joined by a space; the rings are compared
        // within 0.01.
        assertEquals(minutes, text(main, R.id.used_minutes_tv) + " " + text(main, R.id.total_minutes_tv));
        assertEquals(data, text(main, R.id.used_internet_tv) + " " + text(main, R.id.total_internet_tv));
        assertEquals(sms, text(main, R.id.used_sms_tv) + " " + text(main, R.id.total_sms_tv));
        assertEquals(minutesRing, ((DonutProgress) main.findViewById(R.id.minutes_donut_progress)).getProgress(), 0.01);
        assertEquals(dataRing, ((DonutProgress) main.findViewById(R.id.internet_donut_progress)).getProgress(), 0.01);
        assertEquals(smsRing, ((DonutProgress) main.findViewById(R.id.sms_donut_progress)).getProgress(), 0.01);
    }

    /**
     * Services and stats are always shown; payments and charges only for prepay numbers; invoices
     * only for postpaid ones.
     */
    private static void assertTabs(Activity main, boolean prepay) {
        assertEquals(true, main.findViewById(R.id.services_tab).isShown() && main.findViewById(R.id.stats_tab).isShown());
        assertEquals(prepay, main.findViewById(R.id.payments_tab).isShown());
        assertEquals(prepay, main.findViewById(R.id.charges_tab).isShown());
        assertEquals(!prepay, main.findViewById(R.id.invoices_tab).isShown());
    }

    private static Intent assertOpens(Activity main, View button, Class<?> screen) {
        button.performClick();
        // ButterKnife's click listeners stay disabled until the main looper runs once more.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent from the shadow's queue, so successive calls
        // each see their own click.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // A non-null resolveActivity means the target activity is declared in the manifest, not
        // only named in the intent.
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        return started;
    }

    private static View tab(Activity main, int tabId) {
        // Each tab is a container; the clickable part is its navigation_tab_button child.
        return main.findViewById(tabId).findViewById(R.id.navigation_tab_button);
    }
}
