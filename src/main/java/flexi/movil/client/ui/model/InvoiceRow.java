/*
 * One invoice line converted from an API invoice: paid flag, amount, billed month and item name.
 * InvoiceMonth aggregates lists of these.
 */
package flexi.movil.client.ui.model;

import flexi.movil.client.data.network.model.response.InvoicesResponse;
import flexi.movil.client.utils.DateTimeUtils;

import java.util.Date;

public class InvoiceRow {
    private boolean paid;
    private double sum;
    private Date month;
    private String nameService;

    public InvoiceRow(InvoicesResponse.Invoice invoice) {
        paid = invoice.isPaid();
        sum = invoice.getSum();
        // The month text uses the "yyyy-MM" pattern, so the resulting Date carries only a year and
        // a month.
        month = DateTimeUtils.parseDateTime(invoice.getMonthIso(), "yyyy-MM");
        nameService = invoice.getItemName();
    }

    public boolean isPaid() {
        return paid;
    }

    public double getSum() {
        return sum;
    }

    public Date getMonth() {
        return month;
    }

    public String getNameService() {
        return nameService;
    }
}
