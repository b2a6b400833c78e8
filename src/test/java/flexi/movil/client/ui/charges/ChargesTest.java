/*
 * Opens the Charges screen from a signed-in main screen and checks what its list shows by reading
 * the text of each laid-out row. rows and texts flatten a row's TextViews into one space-separated
 * string, and the assertions search that string for expected phrases. The tests cover the first
 * load, a portal error for an unknown selected number that retry clears after switching back, and
 * pull to refresh after an activation adds a charge.
 */
package flexi.movil.client.ui.charges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;
import flexi.movil.client.data.db.model.DBNumber;
import flexi.movil.client.data.network.model.request.ActivateServiceRequest;

/**
 * J10: the Charges tab of a prepay number, its portal error with retry, and pull to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargesTest extends AppTestCase {

    /** Texts of the list's rows as shown, one string per row. */
    public static String rows(RecyclerView list) {
        // Reads only the list's current child views, meaning the rows that are laid out, not the
        // adapter's full data; each row gives one line.
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            all.append(texts(list.getChildAt(i))).append('\n');
        }
        return all.toString();
    }

    private static String texts(View view) {
        // A TextView gives its text plus a trailing space. For example, a row with "Periodic fee"
        // and "6.00 €" yields "Periodic fee 6.00 € ".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        String texts = "";
        // Recurses depth first through ViewGroups, and any other view gives an empty string. The
        // instanceof test sits in the loop condition, so a non-group view ends the loop before the
        // cast is reached.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    private static Activity openCharges(Activity main) throws Exception {
        // The tab button is looked up inside charges_tab because the id alone does not single out
        // this tab. Its click starts the charges activity, which launchNext then runs.
        main.findViewById(R.id.charges_tab).findViewById(R.id.navigation_tab_button).performClick();
        return launchNext(main);
    }

    @Test
    public void chargesTabListsChargesByDay() throws Exception {
        Activity charges = openCharges(signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD));
        RecyclerView list = charges.findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() > 0);
        screenshot(charges, "charges");

        // 6 charges on 4 days at their flows' times; payments and corrections are left out.
        assertEquals(10, list.getAdapter().getItemCount());
        // Ten adapter items are six charges plus four day headers.
        String shown = rows(list);
        assertTrue(shown, shown.contains("Service activation Extra 500 MB 3.00 € 18:20"));
        assertTrue(shown, shown.contains("Periodic fee Data 1 GB 6.00 € 09:00"));
        assertFalse(shown, shown.contains("Manual adjustment"));
        assertFalse(shown, shown.contains("Top-up"));
    }

    @Test
    public void portalErrorShowsErrorViewUntilRetryLoads() throws Exception {
        Activity main = signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        // Selecting a number at index 1 that PortalServer does not know makes the first load fail
        // with the portal's message.
        dataManager().insertNumber(new DBNumber(1, "34699999999"));
        dataManager().setSelectedNumber(1);
        Activity charges = openCharges(main);
        View error = charges.findViewById(R.id.errorLayout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Unknown subscriber number: 34699999999", text(charges, R.id.causeEmpty));
        screenshot(charges, "charges-error");

        // Selecting index 0 again before the retry makes the retry load the subscriber's own
        // charges.
        dataManager().setSelectedNumber(0);
        charges.findViewById(R.id.retryBtn).performClick();
        RecyclerView list = charges.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void pullToRefreshShowsANewCharge() throws Exception {
        Activity charges = openCharges(signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD));
        RecyclerView list = charges.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Activating a service adds a charge on the server while the list still shows the old
        // data.
        dataManager().activateService(new ActivateServiceRequest("34612345678", "SMS 200", true)).blockingFirst();

        SwipeRefreshLayout refresh = charges.findViewById(R.id.refreshView);
        pullToRefresh(charges);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // The refresh indicator has to be turned off as well once the new data has loaded.
        waitFor(() -> !refresh.isRefreshing());
        screenshot(charges, "charges-refreshed");
        assertTrue(rows(list).contains("Service activation SMS 200 3.00 €"));
    }
}
