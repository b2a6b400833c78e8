/*
 * Binds a charge row's four text views into its view holder and clears them again. The constructor
 * looks each view up by id in the row and casts it to TextView. Unbind nulls the same fields and
 * can succeed only once per binding.
 */
package flexi.movil.client.ui.charges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class ChargesAdapter$ChargeViewHolder_ViewBinding implements Unbinder {
  private ChargesAdapter.ChargeViewHolder target;

  @UiThread
  public ChargesAdapter$ChargeViewHolder_ViewBinding(ChargesAdapter.ChargeViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_payment, "field 'title'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargesAdapter.ChargeViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.service = null;
    target.price = null;
    target.time = null;
  }
}
