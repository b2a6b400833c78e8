/*
 * Turns a flat list of StatisticEntry records into consecutive DaySection groups and serves them
 * to a sectioned RecyclerView. setData rebuilds the groups, the section and item counts read from
 * them, and the bind methods draw one header per section and one row per record. A new section
 * starts whenever the last section's shouldIncludeNext rejects an entry, so only adjacent entries
 * can share a section. clear empties the groups and refreshes the list.
 */
package flexi.movil.client.ui.stats;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.Clearable;
import flexi.movil.client.ui.base.DaySection;
import flexi.movil.client.ui.model.StatisticEntry;
import flexi.movil.client.utils.CommonUtils;
import flexi.movil.client.utils.Currency;
import flexi.movil.client.utils.DateTimeUtils;

import java.util.ArrayList;

/**
 * Groups the usage records into day sections, in the order they arrive (newest first), each drawn
 * as a date header followed by its records.
 */
public class StatsAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder> implements Clearable {

    /**
     * One record: who or what, its usage, its cost and its time.
     */
    static class StatViewHolder extends SectionedViewHolder {
        /**
         * The row's views are looked up once here, so binding does not search the layout again.
         */
        final TextView title;
        final TextView service;
        final TextView price;
        final TextView time;

        StatViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_payment);
            service = itemView.findViewById(R.id.service);
            price = itemView.findViewById(R.id.price);
            time = itemView.findViewById(R.id.time);
        }
    }

    static class HeaderViewHolder extends SectionedViewHolder {
        final TextView dateTextView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.date_txt);
        }
    }

    /**
     * Sections in display order; the counts and bind methods all index into this list, so every
     * change to it is followed by notifyDataSetChanged.
     */
    private final ArrayList<DaySection<StatisticEntry>> sections = new ArrayList<>();

    public void setData(ArrayList<StatisticEntry> stats) {
        sections.clear();
        for (StatisticEntry entry : stats) {
            // Only the last section can take the entry. For example, with entries A, B and C where
            // A's section rejects B but B's section accepts C, the result is two sections: [A] and
            // [B, C].
            DaySection<StatisticEntry> last = sections.isEmpty() ? null : sections.get(sections.size() - 1);
            if (last == null || !last.shouldIncludeNext(entry)) {
                last = new DaySection<>();
                sections.add(last);
            }
            last.append(entry);
        }
        // The sections are rebuilt from scratch, so the whole data set is signalled as changed
        // rather than single items.
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        sections.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getItemCount(int section) {
        return sections.get(section).size();
    }

    /**
     * onCreateViewHolder makes only HeaderViewHolder for the header view type, so the cast holds,
     * and the section's formatTitle supplies the header text.
     */
    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section, boolean expanded) {
        ((HeaderViewHolder) holder).dateTextView.setText(sections.get(section).formatTitle());
    }

    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {
    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // relativePosition counts within this section's items, not across the whole list.
        StatisticEntry entry = sections.get(section).getItems().get(relativePosition);
        StatViewHolder statHolder = (StatViewHolder) holder;
        // A record with a companion shows it as a formatted national number; a record without one
        // falls back to its type as the title.
        statHolder.title.setText(TextUtils.isEmpty(entry.getCompanion()) ? entry.getType()
                : CommonUtils.formatNationalNumber(entry.getCompanion()));
        // The service line is the record type, a comma, and the usage as formatted by formatUsage.
        statHolder.service.setText(String.format("%s, %s", entry.getType(), formatUsage(entry)));
        statHolder.price.setText(Currency.getAmountWithCurrency(entry.getCost()));
        statHolder.time.setText(DateTimeUtils.getTime(entry.getTimestamp()));
    }

    /**
     * Calls count seconds, data counts bytes and SMS count messages.
     */
    private static String formatUsage(StatisticEntry entry) {
        // Both call types share the duration branch, and data goes to the byte-size formatter. Any
        // other type, SMS included, falls to the default and shows the raw usage value.
        switch (entry.getType()) {
            case StatisticEntry.TYPE_CALL:
            case StatisticEntry.TYPE_CALL_IN:
                return DateTimeUtils.getHumanTimeDuration(entry.getUsage());
            case StatisticEntry.TYPE_DATA:
                return CommonUtils.getReadableDataSize(entry.getUsage());
            default:
                return String.valueOf(entry.getUsage());
        }
    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // VIEW_TYPE_HEADER comes from the library base class; every other view type gets a record
        // row.
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_payment_date, parent, false));
        }
        return new StatViewHolder(inflater.inflate(R.layout.item_payment, parent, false));
    }
}
