/*
 * Declares the invoices presenter: init to load, onClickChartItem to pick a month.
 */
package flexi.movil.client.ui.invoices;

import flexi.movil.client.ui.base.MvpPresenter;

public interface InvoicesMvpPresenter <V extends InvoicesMvpView> extends MvpPresenter<V> {

    void init();

    void onClickChartItem(long monthTime);
}
