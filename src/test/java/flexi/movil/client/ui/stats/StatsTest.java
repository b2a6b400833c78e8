/*
 * Robolectric tests open the Stats tab and read the call records list as text, one line for each
 * day header or record. A filter bottom sheet opened from the toolbar holds period and type chips,
 * and filter picks chips, applies them and waits until the label, the loading view and the list
 * agree. Expected headers come from day, which computes dates relative to today. The tests cover
 * the default week, totals by type, a sheet swiped away, a failed request, an empty period and the
 * error view's retry.
 */
package flexi.movil.client.ui.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;
import flexi.movil.client.ui.model.Number;

/**
 * J9: the selected number's call records by day with their totals, and the filter sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsTest extends AppTestCase {

    @Test
    public void showsThisWeekByDayAndFiltersThroughTheSheet() throws Exception {
        Activity stats = openStats(signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD));
        RecyclerView list = stats.findViewById(R.id.listView);
        screenshot(stats, "stats");
        // The screen starts on this week with every type.
        assertEquals("This week, All", text(stats, R.id.current_filter));
        assertTrue(text(stats, R.id.total_usage).matches("\\d+min \\d+sec, [\\d.]+ MB, \\d+ sms"));
        List<String> days = new ArrayList<>();
        // Headers expected this week: today and the six days before it, from day(0, 0) to day(0,
        // -6).
        for (int i = 0; i < 7; i++) {
            days.add("# " + day(0, -i));
        }
        // The newest day comes first, and every header is one of those seven days.
        String[] lines = rows(list).split("\n");
        assertEquals(days.get(0), lines[0]);
        for (String line : lines) {
            assertTrue(line, !line.startsWith("#") || days.contains(line));
        }

        filter(stats, "Previous month", "Calls");
        screenshot(stats, "stats-previous-month-calls");
        // Only outgoing calls count: 5min 10sec plus 10min 0sec gives 15min 10sec, and 1.85 plus
        // 0.54 gives 2.39 €, so the incoming call adds nothing to either total.
        assertEquals("15min 10sec", text(stats, R.id.total_usage));
        assertEquals("2.39 €", text(stats, R.id.total_cost));
        assertEquals("# " + day(-1, 27) + "\n01 44 55 66 77 | Call, 5min 10sec | 1.85 € | 19:05\n"
                + "# " + day(-1, 20) + "\n976 11 22 33 | Call-in, 3min 50sec | 0.00 € | 13:55\n"
                + "# " + day(-1, 3) + "\n911 23 45 67 | Call, 10min 0sec | 0.54 € | 10:00\n", rows(list));
    }

    @Test
    public void totalsAndRecordsFollowTheType() throws Exception {
        Activity stats = openStats(signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD));
        RecyclerView list = stats.findViewById(R.id.listView);

        // With every type, the 12 lines are headers plus records, and the cost adds the types:
        // 2.39 for calls, 0.09 for SMS and 2.40 for data make 4.88 €.
        filter(stats, "Previous month", null);
        assertEquals("15min 10sec, 100.00 MB, 1 sms", text(stats, R.id.total_usage));
        assertEquals("4.88 €", text(stats, R.id.total_cost));
        assertEquals(12, rows(list).split("\n").length);

        // A null period keeps the previous month. Two SMS records are listed, but only the
        // outgoing one counts toward "1 sms" and the cost.
        filter(stats, null, "SMS");
        assertEquals("1 sms", text(stats, R.id.total_usage));
        assertEquals("0.09 €", text(stats, R.id.total_cost));
        assertEquals("# " + day(-1, 28) + "\n600 11 12 22 | SMS-in, 1 | 0.00 € | 21:30\n"
                + "# " + day(-1, 14) + "\n655 44 33 22 | SMS, 1 | 0.09 € | 08:20\n", rows(list));

        filter(stats, null, "Data");
        assertEquals("100.00 MB", text(stats, R.id.total_usage));
        assertEquals("2.40 €", text(stats, R.id.total_cost));

        // This month starts on its first day: the SMS of the 1st is in, last month's are not.
        filter(stats, "This month", "SMS");
        String sms = rows(list);
        // The outgoing SMS of the 1st is inside this month, while last month's incoming SMS is
        // not.
        assertTrue(sms.contains("# " + day(0, 1) + "\n") && sms.contains("600 11 12 22 | SMS, 1 | 0.09 €"));
        assertFalse(sms.contains("SMS-in, 1 | 0.00 € | 21:30"));
    }

    @Test
    public void swipingTheSheetDownKeepsTheFilter() throws Exception {
        Activity stats = openStats(signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD));
        filter(stats, "This month", null);
        String shown = rows(stats.findViewById(R.id.listView));

        View sheet = openSheet(stats);
        // The chip is chosen but never applied; hiding the sheet by its behavior closes the
        // dialog.
        chip(sheet, "Previous month").performClick();
        BottomSheetBehavior.from(sheet.findViewById(R.id.design_bottom_sheet))
                .setState(BottomSheetBehavior.STATE_HIDDEN);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The label and the rows still show the filter that was applied before.
        assertEquals("This month, All", text(stats, R.id.current_filter));
        assertEquals(shown, rows(stats.findViewById(R.id.listView)));

        // A refresh confirms the filter shown, not the choice swiped away.
        pullToRefresh(stats);
        waitFor(() -> !((SwipeRefreshLayout) stats.findViewById(R.id.refreshView)).isRefreshing());
        sheet = openSheet(stats);
        // Chips mark their state in the tag, so after the refresh this month is still the selected
        // chip.
        assertEquals("selected", chip(sheet, "This month").getTag());
        assertEquals("unselected", chip(sheet, "Previous month").getTag());
        // Cancels the sheet and runs the looper so filter can open a fresh one; applying the
        // swiped-away choice still works.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        filter(stats, "Previous month", null);
    }

    @Test
    public void failedFilterGoesBackToTheShownOne() throws Exception {
        Activity stats = openStats(signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD));
        RecyclerView list = stats.findViewById(R.id.listView);
        String thisWeek = rows(list);
        // Only the first request fails with an IOException; getAndSet clears the flag, so every
        // later request goes through.
        AtomicBoolean unreachable = new AtomicBoolean(true);
        intercept(chain -> {
            if (unreachable.getAndSet(false)) {
                throw new IOException("portal unreachable");
            }
            return chain.proceed(chain.request());
        }, false);
        View sheet = openSheet(stats);
        chip(sheet, "Previous month").performClick();
        sheet.findViewById(R.id.imgbtn_apply).performClick();
        // The failed filter leaves the error view on screen.
        waitFor(() -> stats.findViewById(R.id.errorLayout).isShown());

        // The refresh reloads this week, the filter shown before, and the failed one can be chosen again.
        pullToRefresh(stats);
        waitFor(() -> !((SwipeRefreshLayout) stats.findViewById(R.id.refreshView)).isRefreshing());
        assertEquals("This week, All", text(stats, R.id.current_filter));
        assertEquals(thisWeek, rows(list));
        // The filter that failed can still be chosen and applied afterwards.
        filter(stats, "Previous month", null);
    }

    @Test
    public void periodWithoutRecordsShowsTheEmptyState() throws Exception {
        Activity main = signIn(CUSTOMER, CUSTOMER_PASSWORD);
        // Chooses the number by id after finding it by phone.
        for (Number number : dataManager().getNumbers()) {
            if (number.getPhone().equals("34622000103")) {
                dataManager().setSelectedNumber(number.getId());
            }
        }
        Activity stats = openStats(main);

        View sheet = openSheet(stats);
        // Only the type changes, so the period stays this week. filter is not used here because it
        // waits for a list with items.
        chip(sheet, "Data").performClick();
        sheet.findViewById(R.id.imgbtn_apply).performClick();
        waitFor(() -> stats.findViewById(R.id.errorLayout).isShown());
        screenshot(stats, "stats-empty");
        assertEquals("No records for this filter", text(stats, R.id.causeEmpty));
        // The empty state shows its own message and no retry button, while the label still moves
        // to the new filter.
        assertFalse(stats.findViewById(R.id.retryBtn).isShown());
        assertEquals("This week, Data", text(stats, R.id.current_filter));
        assertEquals("", rows(stats.findViewById(R.id.listView)));
    }

    @Test
    public void errorViewRetries() throws Exception {
        Activity main = signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        // The network is off before the tab opens, so the first load already fails and the error
        // view shows at once.
        setNetwork(false);
        main.findViewById(R.id.stats_tab).findViewById(R.id.navigation_tab_button).performClick();
        Activity stats = launchNext(main);
        assertEquals("No network connection", text(stats, R.id.causeEmpty));
        assertTrue(stats.findViewById(R.id.retryBtn).isShown());

        setNetwork(true);
        stats.findViewById(R.id.retryBtn).performClick();
        RecyclerView list = stats.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertFalse(stats.findViewById(R.id.errorLayout).isShown());
        // The retry loads the default filter.
        assertEquals("This week, All", text(stats, R.id.current_filter));
    }

    /**
     * Opens the Stats tab and waits for the first load so the list has rows.
     */
    private static Activity openStats(Activity main) throws Exception {
        main.findViewById(R.id.stats_tab).findViewById(R.id.navigation_tab_button).performClick();
        Activity stats = launchNext(main);
        RecyclerView list = stats.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return stats;
    }

    /**
     * Triggers the toolbar's first menu item, which opens the filter sheet, runs the looper so it
     * shows, and returns the dialog's decor view so its chips can be searched.
     */
    private static View openSheet(Activity stats) {
        Toolbar toolbar = stats.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet.getWindow().getDecorView();
    }

    /** Chooses the period and type chips given (null keeps one) and applies them. */
    private static void filter(Activity stats, String period, String type) throws Exception {
        // Chips are clicked before the label is read, and the label only changes on apply.
        View sheet = openSheet(stats);
        for (String key : new String[] {period, type}) {
            if (key != null) {
                chip(sheet, key).performClick();
            }
        }
        String chipBefore = text(stats, R.id.current_filter);
        sheet.findViewById(R.id.imgbtn_apply).performClick();
        String[] shown = chipBefore.split(", ");
        // A null argument keeps that half of the label shown, so with "This week, All" and only
        // type "SMS" the expected label is "This week, SMS".
        String expected = (period != null ? period : shown[0]) + ", " + (type != null ? type : shown[1]);
        RecyclerView list = stats.findViewById(R.id.listView);
        // The wait ends only when the label matches, loading is hidden and the list has items, so
        // an empty result would not satisfy it.
        waitFor(() -> text(stats, R.id.current_filter).equals(expected)
                && !stats.findViewById(R.id.loadingView).isShown() && list.getAdapter().getItemCount() > 0);
    }

    private static TextView chip(View sheet, String key) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText can also return views whose text only contains the key; the txt_title
        // id and exact text check keep the one chip. An AssertionError is thrown if none matches.
        sheet.findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == R.id.txt_title && ((TextView) view).getText().toString().equals(key)) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no chip " + key);
    }

    /** A day's header: that day of the month months away, or with day <= 0 days from today. */
    private static String day(int months, int day) {
        // With day > 0, months are added first and the day is clamped to that month's length, so
        // day 31 in a 30-day month becomes day 30. Otherwise day is added as days and months is
        // ignored.
        Calendar calendar = Calendar.getInstance();
        if (day > 0) {
            calendar.add(Calendar.MONTH, months);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, day);
        }
        // The English pattern gives a full weekday, the day without padding, the full month and a
        // four-digit year, matching the list's headers.
        return new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    /** One line a day header ("# day") or a record ("who | type, usage | cost | time"). */
    private static String rows(RecyclerView list) {
        // Children only exist for laid-out rows, so every row is laid out before reading.
        layOutAllRows(list);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.date_txt);
            if (header != null) {
                text.append("# ").append(header.getText());
            } else {
                // The four record fields are joined by " | ", with no separator before the first.
                for (int id : new int[] {R.id.title_payment, R.id.service, R.id.price, R.id.time}) {
                    text.append(id == R.id.title_payment ? "" : " | ")
                            .append(((TextView) row.findViewById(id)).getText());
                }
            }
            text.append('\n');
        }
        list.requestLayout();
        return text.toString();
    }
}
