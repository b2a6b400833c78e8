/*
 * Binds a service header holder's text field to the service_header_Tv view of its layout. unbind
 * clears that field and nulls the target, so a second unbind throws IllegalStateException.
 */
package flexi.movil.client.ui.services;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class ServicesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ServicesAdapter.HeaderViewHolder target;

  @UiThread
  public ServicesAdapter$HeaderViewHolder_ViewBinding(ServicesAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time, not on first use, if the layout lacks this id or the view is not a
    // TextView.
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.service_header_Tv, "field 'headerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTv = null;
  }
}
