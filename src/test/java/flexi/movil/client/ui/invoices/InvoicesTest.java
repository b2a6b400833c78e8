/*
 * Robolectric tests of the invoices screen for a postpaid number. The first test signs in, selects
 * a number by its phone, relaunches the main screen and opens the invoices tab. It then checks the
 * header, last month's rows and total, the six chart bars with their values and colours, and what
 * tapping a bar changes. The second test checks the snackbar for a number the portal rejects, then
 * again with the network off. month(ago) builds the expected month labels from today's date, so
 * the assertions follow whenever the tests run.
 */
package flexi.movil.client.ui.invoices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;
import flexi.movil.client.data.db.model.DBNumber;
import flexi.movil.client.ui.charges.ChargesTest;
import flexi.movil.client.ui.invoices.Chart.ChartItem;
import flexi.movil.client.ui.invoices.Chart.ChartItemView;
import flexi.movil.client.ui.main.MainActivity;
import flexi.movil.client.ui.model.Number;
import flexi.movil.client.utils.ColorHelper;
import flexi.movil.client.utils.DateTimeUtils;

/**
 * J12: the Invoices tab of a postpaid number: six months in the chart, a month's rows, errors.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest extends AppTestCase {

    /**
     * Moves today back by `ago` months and formats the result with the same pattern the screen is
     * expected to use. Calendar.add carries into the year, so month(3) run in January gives
     * October of the previous year.
     */
    private static String month(int ago) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -ago);
        return DateTimeUtils.formatDate(calendar.getTime(), "LLLL yyyy");
    }

    @Test
    public void invoicesTabShowsSixMonthsAndTheChosenMonthsRows() throws Exception {
        signIn(CUSTOMER, CUSTOMER_PASSWORD);
        // Only the number whose phone matches is selected; if none matches, the earlier selection
        // stays and the later assertions fail.
        for (Number number : dataManager().getNumbers()) {
            if (number.getPhone().equals("34622000102")) {
                dataManager().setSelectedNumber(number.getId());
            }
        }
        // The main screen restarts with the chosen number, as after My numbers.
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The phone header is filled only after loading, so the tab is clicked on a loaded screen.
        waitFor(() -> text(main, R.id.phone).length() > 0);
        main.findViewById(R.id.invoices_tab).findViewById(R.id.navigation_tab_button).performClick();
        // The invoices screen is the activity that the tab click started from the main screen.
        Activity invoices = launchNext(main);
        RecyclerView rows = invoices.findViewById(R.id.services);
        waitFor(() -> rows.getChildCount() > 0);
        screenshot(invoices, "invoices");

        assertEquals("+34 622 00 01 02", text(invoices, R.id.phoneView));
        // The screen opens on last month; its total is the sum of the three rows: 35.00 + 29.90 +
        // 5.40 = 70.30.
        assertEquals(month(1), text(invoices, R.id.monthTv));
        assertEquals("70.30 €", text(invoices, R.id.summTv));
        assertEquals("Business Plus monthly fee 35.00 € \nAll-in 20 GB 29.90 € \nInternational calls 5.40 € \n",
                ChargesTest.rows(rows));

        // Months -6..-1, oldest first: unpaid -1 in pink, -4 without invoices shown at zero.
        ViewGroup bars = invoices.findViewById(R.id.chart_layout);
        assertEquals(6, bars.getChildCount());
        // Index 0 is six months ago and index 5 is last month, so index 2 is the month four ago
        // with no invoice, and index 5 matches the 70.30 above.
        double[] totals = {64.90, 47.75, 0, 69.40, 64.90, 70.30};
        for (int i = 0; i < 6; i++) {
            ChartItem item = ((ChartItemView) bars.getChildAt(i)).getItem();
            assertEquals(totals[i], item.value, 0.001);
            assertEquals(i == 5 ? ColorHelper.PINK : ColorHelper.LIME, item.colorItem);
        }

        // Bar 3 is three months ago; idling the main looper runs the work the click posted before
        // the labels are read.
        bars.getChildAt(3).performClick();
        shadowOf(invoices.getMainLooper()).idle();
        assertEquals(month(3), text(invoices, R.id.monthTv));
        assertEquals("69.40 €", text(invoices, R.id.summTv));
        assertEquals("69.40 €", text(invoices, R.id.summView));
        assertEquals(3, rows.getAdapter().getItemCount());
        screenshot(invoices, "invoices-month");
    }

    @Test
    public void portalErrorAndNoNetworkAreShown() throws Exception {
        signIn(CUSTOMER, CUSTOMER_PASSWORD);
        // Number id 3 is stored locally with a phone the portal does not know, so loading its
        // invoices fails on the portal side.
        dataManager().insertNumber(new DBNumber(3, "34699999999"));
        dataManager().setSelectedNumber(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoicesActivity.class);
        Activity failed = launch(intent);
        // The snackbar's text view exists only once a snackbar is shown, so its presence marks the
        // failed load.
        waitFor(() -> failed.findViewById(R.id.snackbar_text) != null);
        assertEquals("Unknown subscriber number: 34699999999", text(failed, R.id.snackbar_text));
        screenshot(failed, "invoices-error");

        setNetwork(false);
        // The same intent is launched with the network off, and the no-network message is expected
        // without any wait.
        Activity offline = launch(intent);
        assertEquals(offline.getString(R.string.not_network), text(offline, R.id.snackbar_text));
    }
}
