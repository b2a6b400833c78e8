/*
 * Groups the invoice rows of one month and holds their summed amount, a paid flag and the month. A
 * month can also be created with no rows at all.
 */
package flexi.movil.client.ui.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import java8.util.stream.StreamSupport;

public class InvoiceMonth {
    private List<InvoiceRow> invoiceRows = new ArrayList<>();
    private double sum;
    private boolean paid;
    private Date month;

    /**
     * Row-less month: the list stays empty, the sum stays 0 and the month counts as paid.
     */
    public InvoiceMonth(Date month) {
        this.month = month;
        paid = true;
    }

    /**
     * Stores the given list itself. Paid and month are read from the first row only, so an empty
     * list makes get(0) throw.
     */
    public InvoiceMonth(List<InvoiceRow> invoiceRows) {
        this.invoiceRows = invoiceRows;
        InvoiceRow row = invoiceRows.get(0);
        paid = row.isPaid();
        month = row.getMonth();

        // Adds up every row's sum, e.g. rows of 10.5 and 4.5 give 15.0.
        sum = StreamSupport.stream(invoiceRows)
                .mapToDouble(InvoiceRow::getSum)
                .sum();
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

    public List<InvoiceRow> getInvoiceRows() {
        return invoiceRows;
    }
}
