package flexi.movil.client.ui.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import flexi.movil.client.R;

/**
 * Wires PaymentsAdapter.PaymentViewHolder to its layout. The constructor finds the title, service,
 * price and time text views by id and assigns them to the holder. unbind clears them and throws if
 * it is called twice.
 */
public class PaymentsAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private PaymentsAdapter.PaymentViewHolder target;

  @UiThread
  public PaymentsAdapter$PaymentViewHolder_ViewBinding(PaymentsAdapter.PaymentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a view that is missing or not a TextView in the item layout throws
    // here. The view is then never half bound.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_payment, "field 'title'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsAdapter.PaymentViewHolder target = this.target;
    // target is nulled first, so a second unbind call hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.service = null;
    target.price = null;
    target.time = null;
  }
}
