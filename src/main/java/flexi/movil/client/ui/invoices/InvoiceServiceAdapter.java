/*
 * Shows invoice rows in a RecyclerView, one service name and formatted sum per item. setInvoices
 * replaces the whole list and triggers a full redraw. onCreateViewHolder inflates
 * item_invoice_service, the holder binds its text views through ButterKnife, and onBindViewHolder
 * pushes the row at each position into its holder.
 */
package flexi.movil.client.ui.invoices;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import flexi.movil.client.R;
import flexi.movil.client.ui.model.InvoiceRow;
import flexi.movil.client.utils.Currency;

import java.util.ArrayList;
import java.util.List;

public class InvoiceServiceAdapter extends RecyclerView.Adapter<InvoiceServiceAdapter.InvoiceServiceViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<InvoiceRow> invoices = new ArrayList<>();

    public void setInvoices(List<InvoiceRow> invoices) {
        // The list is kept as passed, and getItemCount and onBindViewHolder read it directly
        // afterwards.
        this.invoices = invoices;
        notifyDataSetChanged();
    }

    @Override
    public InvoiceServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_invoice_service, parent, false);
        return new InvoiceServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InvoiceServiceViewHolder holder, int position) {
        holder.setInvoiceRow(invoices.get(position));
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    static class InvoiceServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.service_name)
        TextView serviceNameTv;

        @BindView(R.id.service_sum)
        TextView serviceSumTv;

        public InvoiceServiceViewHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before any setInvoiceRow call, because setInvoiceRow
            // writes straight into serviceNameTv and serviceSumTv.
            ButterKnife.bind(this, itemView);
        }

        public void setInvoiceRow(InvoiceRow invoice) {
            serviceNameTv.setText(invoice.getNameService());
            // The raw sum goes through Currency.getAmountWithCurrency, so the shown text carries
            // the currency formatting rather than the bare number.
            serviceSumTv.setText(Currency.getAmountWithCurrency(invoice.getSum()));
        }
    }

}
