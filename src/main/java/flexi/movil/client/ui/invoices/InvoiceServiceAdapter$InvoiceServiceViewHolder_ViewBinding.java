/*
 * Binds the two text views of an invoice-service row holder: the constructor looks each one up by
 * id in the given source view and stores it in the holder's fields, and unbind later clears them,
 * so the binding holds the holder only until unbind.
 */
package flexi.movil.client.ui.invoices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class InvoiceServiceAdapter$InvoiceServiceViewHolder_ViewBinding implements Unbinder {
    private InvoiceServiceAdapter.InvoiceServiceViewHolder target;

    @UiThread
    public InvoiceServiceAdapter$InvoiceServiceViewHolder_ViewBinding(InvoiceServiceAdapter.InvoiceServiceViewHolder target, View source) {
        this.target = target;

        target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceNameTv'", TextView.class);
        target.serviceSumTv = Utils.findRequiredViewAsType(source, R.id.service_sum, "field 'serviceSumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceServiceAdapter.InvoiceServiceViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw, so each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceNameTv = null;
        target.serviceSumTv = null;
    }
}
