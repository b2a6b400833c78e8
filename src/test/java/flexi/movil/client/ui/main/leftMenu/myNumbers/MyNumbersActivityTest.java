/*
 * Tests the My numbers screen reached from the drawer. The first test checks each row's plan,
 * balance, ring colour and selection highlight, and that the balances are stored with their
 * numbers. Tapping another row must select it, and the returned result must make the main screen
 * restart on that number. The second test covers the offline error and retry, then a
 * pull-to-refresh in which one balance fails, and the dialog that follows. The row helpers find
 * rows by their displayed phone among the RecyclerView's laid-out children, not through the
 * adapter.
 */
package flexi.movil.client.ui.main.leftMenu.myNumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;
import flexi.movil.client.ui.main.dashboard.DashboardFragmentTest;
import flexi.movil.client.ui.model.Number;
import flexi.movil.client.utils.ColorHelper;

@RunWith(RobolectricTestRunner.class)
public class MyNumbersActivityTest extends AppTestCase {

    @Test
    public void choosingAnotherNumberSelectsItAndRestartsTheMainScreenWithIt() throws Exception {
        Activity main = signIn(CUSTOMER, CUSTOMER_PASSWORD);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_numbers, 0);
        // The drawer item starts the screen for a result, which is delivered back to the main
        // screen later.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Activity numbers = launch(started.intent);
        // The wait ends once all three rows show a balance.
        waitFor(() -> balancesShown(numbers) == 3);
        screenshot(numbers, "my-numbers");
        // Only the selected row has a LIME card; the others are WHITE. The third number's ring is
        // grey rather than LIME.
        assertRow(numbers, "+34 622 00 01 01", "Flexi Prepaid M", "42.10 €", ColorHelper.LIME, true);
        assertRow(numbers, "+34 622 00 01 02", "Business Plus", "-36.45 €", ColorHelper.LIME, false);
        assertRow(numbers, "+34 622 00 01 03", "Business Basic", "-58.30 €", ColorHelper.MEDIUM_GRAY, false);
        // Each balance is stored with its own number.
        List<Double> stored = new ArrayList<>();
        for (Number number : dataManager().getNumbers()) {
            stored.add(number.getBalance());
        }
        // The order follows getNumbers, and Double.toString prints 42.1, not 42.10.
        assertEquals("[42.1, -36.45, -58.3]", stored.toString());

        row(numbers, "+34 622 00 01 02").performClick();
        // Idling runs the tap's work; the selection is stored at once, before the screen returns a
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("34622000102", dataManager().getSelectedPhoneNumber());
        assertRow(numbers, "+34 622 00 01 01", "Flexi Prepaid M", "42.10 €", ColorHelper.LIME, false);
        assertRow(numbers, "+34 622 00 01 02", "Business Plus", "-36.45 €", ColorHelper.LIME, true);

        numbers.finish();
        // The result is handed over after finish; the main screen must finish itself and start a
        // new one showing the chosen number.
        shadowOf(main).receiveResult(started.intent, shadowOf(numbers).getResultCode(), shadowOf(numbers).getResultIntent());
        assertTrue(main.isFinishing());
        Activity restarted = launchNext(main);
        waitFor(() -> text(restarted, R.id.phone).length() > 0);
        assertEquals("+34 622 00 01 02", text(restarted, R.id.phone));
    }

    @Test
    public void errorRetryRefreshAndBalanceRetryEachListTheNumbersOnce() throws Exception {
        Activity main = signIn(CUSTOMER, CUSTOMER_PASSWORD);
        // The network is turned off before the screen opens, so its first load fails into the
        // error layout.
        setNetwork(false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_numbers, 0);
        Activity numbers = launchNext(main);
        assertEquals(View.VISIBLE, numbers.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(numbers.getString(R.string.not_network), text(numbers, R.id.causeEmpty));
        screenshot(numbers, "my-numbers-error");

        setNetwork(true);
        numbers.findViewById(R.id.retryBtn).performClick();
        waitFor(() -> balancesShown(numbers) == 3);
        assertEquals(View.GONE, numbers.findViewById(R.id.errorLayout).getVisibility());

        // Only the third number's balance fails, so the refresh lists all three rows but leaves
        // that row's amount empty, and the dialog appears.
        DashboardFragmentTest.failBalanceOf("34622000103");
        pullToRefresh(numbers);
        assertEquals(numbers.getString(R.string.balance_not_fully), DashboardFragmentTest.incompleteDataDialog());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, list(numbers).getAdapter().getItemCount());
        assertEquals("", text(row(numbers, "+34 622 00 01 03"), R.id.amount));

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After the negative button, the dialog must be replaced or gone and two balances shown.
        // The adapter must still hold three items, so the numbers are not listed twice.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && balancesShown(numbers) == 2);
        assertEquals(3, list(numbers).getAdapter().getItemCount());
    }

    private static RecyclerView list(Activity numbers) {
        return numbers.findViewById(R.id.listView);
    }

    /**
     * Only laid-out children are counted, so rows scrolled off screen would not count.
     */
    private static int balancesShown(Activity numbers) {
        int shown = 0;
        for (int i = 0; i < list(numbers).getChildCount(); i++) {
            shown += text(list(numbers).getChildAt(i), R.id.amount).isEmpty() ? 0 : 1;
        }
        return shown;
    }

    private static View row(Activity numbers, String phone) {
        for (int i = 0; i < list(numbers).getChildCount(); i++) {
            if (text(list(numbers).getChildAt(i), R.id.phone).equals(phone)) {
                return list(numbers).getChildAt(i);
            }
        }
        // A missing row fails the test with the phone it looked for, rather than with a null view.
        throw new AssertionError("no row of " + phone);
    }

    private static void assertRow(Activity numbers, String phone, String plan, String balance, int ring, boolean selected) {
        View row = row(numbers, phone);
        assertEquals(plan, text(row, R.id.tarif_plan));
        assertEquals(balance, text(row, R.id.amount));
        assertEquals(ring, ((DonutProgress) row.findViewById(R.id.number_donut_progress)).getFinishedStrokeColor());
        // Selection is read from the card's background colour: LIME if selected, WHITE otherwise.
        assertEquals(selected ? ColorHelper.LIME : ColorHelper.WHITE, ((CardView) row).getCardBackgroundColor().getDefaultColor());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
