/*
 * Shows charges in a sectioned list with one header per day section. setData rebuilds the sections
 * from a charge list in its given order. Each charge is appended to the last section, or opens a
 * new section when the last one declines it, so only adjacent charges can share a section. The
 * section library then asks for section and item counts. It binds each header with the section
 * title and each row with title, service, cost with currency and time.
 */
package flexi.movil.client.ui.charges;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.Clearable;
import flexi.movil.client.ui.base.DaySection;
import flexi.movil.client.ui.model.Charge;
import flexi.movil.client.utils.Currency;
import flexi.movil.client.utils.DateTimeUtils;

import java.util.ArrayList;

public class ChargesAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder> implements Clearable {

    static class ChargeViewHolder extends SectionedViewHolder {

        @BindView(R.id.title_payment)
        TextView title;

        @BindView(R.id.service)
        TextView service;

        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.time)
        TextView time;

        public ChargeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends SectionedViewHolder {
        @BindView(R.id.date_txt)
        public TextView dateTextView;

        public HeaderViewHolder (View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void updateFor (DaySection<Charge> section) {
            dateTextView.setText(section.formatTitle());
        }
    }

    /**
     * Ordered day sections; the section index the list library passes in maps directly to an index
     * here.
     */
    private ArrayList<DaySection<Charge>> sections = new ArrayList<>();

    /**
     * Clearing first keeps charges from an earlier load out of the new sections; an empty list
     * leaves no sections and so shows nothing.
     */
    public void setData (ArrayList<Charge> charges) {
        sections.clear();
        populateSections(charges);
        notifyDataSetChanged();
    }

    private void populateSections (ArrayList<Charge> charges){
        for (Charge charge : charges) {
            append(charge);
        }
    }

    // Adds the charge to the last day section, or starts a new section when it belongs to another day.
    private void append(Charge charge) {
        // The first charge needs a section to test against, so it is offered to this fresh section
        // like any later charge.
        if (sections.isEmpty()) {
            sections.add(new DaySection<>());
        }

        DaySection<Charge> lastSection = sections.get(sections.size() - 1);

        // Only the last section is checked, so a charge from a day seen earlier but no longer last
        // starts a new section; input ordered by time keeps each day in one section.
        if (lastSection.shouldIncludeNext(charge)) {
            lastSection.append(charge);
        } else {
            DaySection<Charge> section = new DaySection<>();
            sections.add(section);
            section.append(charge);
        }

        notifyDataSetChanged();
    }

    @Override
    public void clear () {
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
     * The cast holds because onCreateViewHolder builds a HeaderViewHolder for the header view
     * type.
     */
    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section, boolean expanded) {
        ((HeaderViewHolder)holder).updateFor(sections.get(section));
    }

    /**
     * Footers have nothing to bind.
     */
    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {
    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // relativePosition counts within the section, not the whole list: the second row under the
        // second header is section 1, relativePosition 1.
        Charge charge = sections.get(section).getItems().get(relativePosition);

        ChargeViewHolder chargeViewHolder = (ChargeViewHolder) holder;
        chargeViewHolder.title.setText(charge.getTitle());
        chargeViewHolder.service.setText(charge.getService());
        chargeViewHolder.price.setText(Currency.getAmountWithCurrency(charge.getCost()));
        chargeViewHolder.time.setText(DateTimeUtils.getTime(charge.getTimestamp()));
    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);

        // Only the header type gets its own holder; every other type falls through to a charge row
        // holder.
        switch (viewType)  {
            case VIEW_TYPE_HEADER:
                return new HeaderViewHolder(view);
        }

        return new ChargeViewHolder(view);
    }

    /**
     * Must agree with onCreateViewHolder, since a header layout paired with a ChargeViewHolder
     * would fail the required-view lookups.
     */
    private int getLayoutId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return R.layout.item_payment_date;
        }
        return R.layout.item_payment;
    }
}
