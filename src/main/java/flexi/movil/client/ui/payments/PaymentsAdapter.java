/*
 * Sectioned list adapter for payments, grouped by day under date headers. setData clears the
 * sections and appends each payment in turn; a payment joins the last section when that section
 * accepts it, or starts a new one. The binding methods then read sections by index to count items,
 * fill header dates and fill payment rows. clear empties the list for the Clearable contract.
 */
package flexi.movil.client.ui.payments;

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
import flexi.movil.client.ui.model.Payment;
import flexi.movil.client.utils.Currency;
import flexi.movil.client.utils.DateTimeUtils;

import java.util.ArrayList;

public class PaymentsAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder>
        implements Clearable {

    /**
     * Ordered day groups. Section indices used during binding are positions in this list.
     */
    private ArrayList<DaySection<Payment>> sections = new ArrayList<>();

    /**
     * Input order matters, because each payment is compared only with the newest section. Items
     * for one day should therefore be adjacent. An empty list leaves no sections.
     */
    public void setData(ArrayList<Payment> mPayments) {
        sections.clear();

        populateSections(mPayments);
        notifyDataSetChanged();
    }

    private void populateSections(ArrayList<Payment> mPayments) {
        for (Payment model : mPayments) {
            append(model);
        }
    }

    @Override
    public void clear() {
        sections.clear();

        notifyDataSetChanged();
    }

    private void append(Payment payment) {

        // The first payment needs a section to test against, so an empty one is created.
        if (sections.isEmpty()) {
            sections.add(new DaySection<>());
        }

        DaySection<Payment> section = sections.get(sections.size() - 1);

        // shouldIncludeNext decides the grouping. If it returns false, a new section opens even
        // when an earlier section would have matched.
        if (section.shouldIncludeNext(payment)) {
            section.append(payment);
        } else {
            DaySection<Payment> newSection = new DaySection<>();
            sections.add(newSection);

            newSection.append(payment);
        }

        // Runs once per appended payment, and setData notifies again after the loop.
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

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section, boolean expanded) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        // The header text comes from the section's own formatTitle.
        headerHolder.updateFor(sections.get(section));
    }

    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {
    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // relativePosition counts within the section, so it indexes that section's item list
        // directly.
        Payment payment = sections.get(section).getItems().get(relativePosition);
        PaymentViewHolder paymentHolder = (PaymentViewHolder) holder;
        paymentHolder.title.setText(payment.getTitle());
        paymentHolder.service.setText(payment.getService());
        // The cost is formatted with the currency symbol, and the timestamp is shown as a time
        // only. The day is already in the header.
        paymentHolder.price.setText(Currency.getAmountWithCurrency(payment.getCost()));
        paymentHolder.time.setText(DateTimeUtils.getTime(payment.getTimestamp()));
    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false);

        // Only the header type gets a HeaderViewHolder. Every other view type, footers included,
        // is inflated with the payment item layout.
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(v);
        } else {
            return new PaymentViewHolder(v);
        }
    }

    private int getLayoutId(int viewType) {
        return viewType == VIEW_TYPE_HEADER ? R.layout.item_payment_date : R.layout.item_payment;
    }

    static class HeaderViewHolder extends SectionedViewHolder {
        @BindView(R.id.date_txt)
        public TextView dateTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void updateFor(DaySection<Payment> section) {
            dateTextView.setText(section.formatTitle());
        }

    }

    static class PaymentViewHolder extends SectionedViewHolder {
        @BindView(R.id.title_payment)
        TextView title;
        @BindView(R.id.service)
        TextView service;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.time)
        TextView time;


        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
