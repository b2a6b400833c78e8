package flexi.movil.client.ui.base;

import flexi.movil.client.ui.model.TimeStampItem;
import flexi.movil.client.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The items of one day, in the order they were appended, titled with that day.
 */
public class DaySection<T extends TimeStampItem> {

    private final List<T> items = new ArrayList<>();

    /**
     * An empty section takes any item; otherwise only an item of the same day as its first one.
     */
    public boolean shouldIncludeNext(T item) {
        return items.isEmpty() || dayOf(items.get(0).getTimestamp()) == dayOf(item.getTimestamp());
    }

    public void append(T item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public String formatTitle() {
        return DateTimeUtils.formatDate(new Date(items.get(0).getTimestamp()), "EEEE, d MMMM yyyy");
    }

    private static long dayOf(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
