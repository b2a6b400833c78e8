/*
 * Robolectric tests open the Payments tab from the main screen of a signed-in subscriber. The
 * first test reads the listed rows through ChargesTest's helper and follows the add button to the
 * top-up screen. The second starts with the network off, expects the error view, then restores the
 * network and retries. Both expect the same 8 adapter items once the data has loaded.
 */
package flexi.movil.client.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;
import flexi.movil.client.ui.charges.ChargesTest;
import flexi.movil.client.ui.main.leftMenu.topup.TopUpActivity;

/**
 * J11: the Payments tab of a prepay number, its top-up button, and no network with retry.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends AppTestCase {

    /**
     * Clicks the button inside the Payments tab and opens the activity main started from it.
     */
    private static Activity openPayments(Activity main) throws Exception {
        main.findViewById(R.id.payments_tab).findViewById(R.id.navigation_tab_button).performClick();
        return launchNext(main);
    }

    @Test
    public void paymentsTabListsPaymentsByDayAndOpensTopUp() throws Exception {
        Activity payments = openPayments(signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD));
        RecyclerView list = payments.findViewById(R.id.listView);
        // The list loads asynchronously, so the rows are only read once the first child is laid
        // out.
        waitFor(() -> list.getChildCount() > 0);
        screenshot(payments, "payments");

        // 4 payments on 4 days at their flows' times; charges and corrections are left out.
        assertEquals(8, list.getAdapter().getItemCount());
        // The row text is also passed as the assertion message, so a failing check prints every
        // row.
        String shown = ChargesTest.rows(list);
        assertTrue(shown, shown.contains("Payment Top-up by card 10.00 € 09:00"));
        assertTrue(shown, shown.contains("Payment Top-up voucher 15.00 € 10:30"));
        // Refunds and periodic fees are kept out of the payments list.
        assertFalse(shown, shown.contains("Refund"));
        assertFalse(shown, shown.contains("Periodic fee"));

        // The add button starts TopUpActivity from the payments screen.
        payments.findViewById(R.id.fab_new_payment).performClick();
        Activity topUp = launchNext(payments);
        assertTrue(topUp instanceof TopUpActivity);
        screenshot(topUp, "payments-topup");
    }

    @Test
    public void noNetworkShowsErrorViewUntilRetryLoads() throws Exception {
        Activity main = signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        // Turning the network off before the tab opens makes the first load fail.
        setNetwork(false);
        Activity payments = openPayments(main);
        View error = payments.findViewById(R.id.errorLayout);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The cause text is the app's own no-network string resource.
        assertEquals(payments.getString(R.string.not_network), text(payments, R.id.causeEmpty));

        setNetwork(true);
        // After the network returns, retry loads the list again; the error view is hidden once the
        // 8 items arrive.
        payments.findViewById(R.id.retryBtn).performClick();
        RecyclerView list = payments.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals(View.GONE, error.getVisibility());
    }
}
