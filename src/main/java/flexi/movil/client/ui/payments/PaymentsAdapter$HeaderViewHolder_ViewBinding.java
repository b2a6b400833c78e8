/*
 * Wires PaymentsAdapter.HeaderViewHolder to its layout. The constructor finds the date text view
 * by id and stores it in the holder, and unbind releases it. Unbinding a second time throws.
 */
package flexi.movil.client.ui.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class PaymentsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PaymentsAdapter.HeaderViewHolder target;

  @UiThread
  public PaymentsAdapter$HeaderViewHolder_ViewBinding(PaymentsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed date_txt view makes this lookup throw, so the header layout must
    // contain that view.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'dateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsAdapter.HeaderViewHolder target = this.target;
    // Guards against double unbinding: target is cleared before the fields, so a second call finds
    // it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
  }
}
