/*
 * Declares what the invoices screen must show: a chart data set, one month's invoice details, the
 * phone number, and errors reported by type.
 */
package flexi.movil.client.ui.invoices;

import flexi.movil.client.ui.base.MvpView;
import flexi.movil.client.ui.invoices.Chart.ChartDataSet;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.InvoiceMonth;

public interface InvoicesMvpView extends MvpView {

    void setChart(ChartDataSet dataSet);

    void setMonthInvoice(InvoiceMonth monthInvoice);

    void onError(ExceptionType type);

    void setPhone(String phoneNumber);
}
