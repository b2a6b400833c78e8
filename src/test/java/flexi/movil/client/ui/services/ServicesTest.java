/*
 * Robolectric tests exercise the services screen of the selected number by working on its list as
 * text. rows turns every laid-out child into one line, tap finds a row by its line and clicks it,
 * and confirm presses OK on the newest dialog and returns its title. Each action runs the main
 * looper, so the dialog or list update it causes is in place before the next step. The tests check
 * activation, deactivation, search, portal and network errors, and a number with no active
 * services.
 */
package flexi.movil.client.ui.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;
import flexi.movil.client.ui.model.Number;

/**
 * J8: the services list of the selected number, its search, and activating or deactivating a
 * service through the portal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppTestCase {

    /**
     * Expected rows for the subscriber: the active section first, then the other services, each
     * section sorted by title. A service can appear in both sections, active rows showing Renews
     * or Expires and offered rows Monthly or One-time.
     */
    private static final String ALL = "# Active services\n"
            + "Data 1 GB | 1024 MB | Renews\n"
            + "Extra 500 MB | 500 MB | Expires\n"
            + "Voice 100 min | 100 min | Renews\n"
            + "# More services\n"
            + "All-in 20 GB | 500 SMS, 20 GB, 1000 min | Monthly\n"
            + "Data 1 GB | 1024 MB | Monthly\n"
            + "Data 5 GB | 5120 MB | Monthly\n"
            + "Extra 500 MB | 500 MB | One-time\n"
            + "Extra 60 min | 60 min | One-time\n"
            + "SMS 200 | 200 SMS | Monthly\n"
            + "Voice 100 min | 100 min | Monthly\n"
            + "Weekend Pack | 100 SMS, 2048 MB, 200 min | One-time\n";

    @Test
    public void listsActiveFirstAndActivatesAfterConfirmation() throws Exception {
        Activity main = signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        Activity services = openServices(main);
        RecyclerView list = services.findViewById(R.id.listView);
        screenshot(services, "services");
        // The whole list, both sections, matches line for line.
        assertEquals(ALL, rows(list));

        // Activating asks first; the dialog title names the service.
        tap(list, "Data 5 GB | 5120 MB | Monthly");
        assertEquals("Activate the service \"Data 5 GB\"?", confirm());
        // After confirming, the service moves into the active section as Renews, placed by title
        // after Data 1 GB.
        waitFor(() -> rows(list).contains("Data 5 GB | 5120 MB | Renews"));
        screenshot(services, "services-activated");
        assertTrue(rows(list).startsWith("# Active services\nData 1 GB | 1024 MB | Renews\n"
                + "Data 5 GB | 5120 MB | Renews\n"));

        // The dashboard, told by the local broadcast, loads again when it shows again.
        Instrumentation instrumentation = new Instrumentation();
        // Pausing and resuming the dashboard is what makes it reload after the broadcast; 6.75 €
        // is the balance it shows afterwards.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        waitFor(() -> text(main, R.id.balance_text_view).equals("6.75 €"));
    }

    @Test
    public void deactivatesPeriodicButOnlyWarnsAboutOneTime() throws Exception {
        Activity services = openServices(signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD));
        RecyclerView list = services.findViewById(R.id.listView);

        // A one-time active service cannot be deactivated: its dialog only warns, and the OK press
        // sends nothing.
        tap(list, "Extra 500 MB | 500 MB | Expires");
        assertEquals("This service cannot be deactivated", confirm());

        tap(list, "Voice 100 min | 100 min | Renews");
        assertEquals("Deactivate the service \"Voice 100 min\"?", confirm());
        // Deactivating removes only the active row; the service stays offered in the other section
        // as Monthly.
        waitFor(() -> rows(list).equals(ALL.replace("Voice 100 min | 100 min | Renews\n", "")));
        // Had the one-time service been sent, the portal's refusal would show as a message.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void searchFiltersByTitleAndClosingShowsAll() throws Exception {
        Activity services = openServices(signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD));
        RecyclerView list = services.findViewById(R.id.listView);
        MenuItem search = ((Toolbar) services.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search);

        // The search matches titles without regard to case, so "dATa" finds both Data services,
        // and only headers of sections with matches remain. Passing false sets the query without
        // submitting it.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("dATa", false);
        screenshot(services, "services-search");
        assertEquals("# Active services\nData 1 GB | 1024 MB | Renews\n# More services\n"
                + "Data 1 GB | 1024 MB | Monthly\nData 5 GB | 5120 MB | Monthly\n", rows(list));

        // Collapsing the search clears the filter and shows every row again.
        search.collapseActionView();
        assertEquals(ALL, rows(list));
    }

    @Test
    public void showsThePortalErrorAndTheMissingNetwork() throws Exception {
        Activity services = openServices(signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD));
        RecyclerView list = services.findViewById(R.id.listView);

        // Activating a service that is already active makes the portal refuse, and its message is
        // shown as a toast.
        tap(list, "Data 1 GB | 1024 MB | Monthly");
        confirm();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("The service Data 1 GB is already active on 34612345678",
                ShadowToast.getTextOfLatestToast());
        screenshot(services, "services-error");

        // With no network the toast appears right away, so it is checked without waiting.
        setNetwork(false);
        tap(list, "Data 5 GB | 5120 MB | Monthly");
        confirm();
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());

        // A pull to refresh without network replaces the list with the error view and its cause.
        pullToRefresh(services);
        assertTrue(services.findViewById(R.id.errorLayout).isShown());
        assertEquals("No network connection", text(services, R.id.causeEmpty));

        setNetwork(true);
        services.findViewById(R.id.retryBtn).performClick();
        waitFor(() -> rows(list).equals(ALL));
    }

    @Test
    public void numberWithoutServicesListsThemAsAvailable() throws Exception {
        Activity main = signIn(CUSTOMER, CUSTOMER_PASSWORD);
        // Selects the number by id after finding it by phone among the customer's numbers.
        for (Number number : dataManager().getNumbers()) {
            if (number.getPhone().equals("34622000103")) {
                dataManager().setSelectedNumber(number.getId());
            }
        }
        RecyclerView list = openServices(main).findViewById(R.id.listView);
        // That number has nothing active, so every service is listed under one Available header.
        // Splitting on "#" gives one more part than headers, so "# A\nx\n" splits into 2 parts,
        // meaning 1 header.
        assertTrue(rows(list).startsWith("# Available services\nAll-in 20 GB |"));
        assertEquals(1, rows(list).split("#").length - 1);
    }

    /**
     * Opens the Services tab and waits for the first load so the list has rows to read.
     */
    private static Activity openServices(Activity main) throws Exception {
        main.findViewById(R.id.services_tab).findViewById(R.id.navigation_tab_button).performClick();
        Activity services = launchNext(main);
        RecyclerView list = services.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return services;
    }

    /** One line a header ("# title") or a row ("title | volumes | periodicity's first word"). */
    private static String rows(RecyclerView list) {
        // Children only exist for laid-out rows, so every row is laid out before reading.
        layOutAllRows(list);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.service_header_Tv);
            if (header != null) {
                text.append("# ").append(header.getText());
            } else {
                // A row's periodicity keeps only its first word, so a value beginning "Renews "
                // becomes "Renews".
                text.append(((TextView) row.findViewById(R.id.title)).getText()).append(" | ")
                        .append(((TextView) row.findViewById(R.id.item_content)).getText()).append(" | ")
                        .append(((TextView) row.findViewById(R.id.periodic_value)).getText()
                                .toString().split(" ")[0]);
            }
            text.append('\n');
        }
        list.requestLayout();
        return text.toString();
    }

    /**
     * Child index i matches line i because rows writes one line for each child, in order. A tap on
     * the row's subscribed_layout opens the confirmation dialog, and the looper is run so it
     * shows. An AssertionError is thrown if no line matches exactly.
     */
    private static void tap(RecyclerView list, String line) {
        String[] lines = rows(list).split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].equals(line)) {
                list.getChildAt(i).findViewById(R.id.subscribed_layout).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + line);
    }

    /** Taps OK on the dialog shown last and returns its title. */
    private static String confirm() {
        // The title is read before the OK click, and the looper is run afterwards so the work the
        // click starts is queued or done before returning.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }
}
