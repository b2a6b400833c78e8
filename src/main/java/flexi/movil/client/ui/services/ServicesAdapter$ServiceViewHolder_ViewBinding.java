/*
 * Connects a ServiceViewHolder to its item layout. The constructor fills the holder's six view
 * fields and wires the subscribed_layout container to changeSubscribeStatus through a debounced
 * click listener. unbind clears the six fields and the listener, and the null target makes a
 * repeated unbind throw.
 */
package flexi.movil.client.ui.services;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class ServicesAdapter$ServiceViewHolder_ViewBinding implements Unbinder {
  private ServicesAdapter.ServiceViewHolder target;

  /**
   * Same view as target.subscribedLayout, kept here so unbind can still detach the listener after
   * that field is nulled.
   */
  private View view2131362067;

  @UiThread
  public ServicesAdapter$ServiceViewHolder_ViewBinding(final ServicesAdapter.ServiceViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.serviceTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'serviceTitleView'", TextView.class);
    target.periodicityView = Utils.findRequiredViewAsType(source, R.id.periodic_value, "field 'periodicityView'", TextView.class);
    // One lookup serves both the field and the click handler, so both refer to the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.subscribed_layout, "field 'subscribedLayout' and method 'changeSubscribeStatus'");
    target.subscribedLayout = Utils.castView(view, R.id.subscribed_layout, "field 'subscribedLayout'", LinearLayout.class);
    view2131362067 = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap leads to a single
    // changeSubscribeStatus call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSubscribeStatus();
      }
    });
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
    target.subscribedStatusView = Utils.findRequiredViewAsType(source, R.id.subscribed_status, "field 'subscribedStatusView'", ImageView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesAdapter.ServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTitleView = null;
    target.periodicityView = null;
    target.subscribedLayout = null;
    target.priceView = null;
    target.subscribedStatusView = null;
    target.itemContent = null;

    // Uses the stored reference because target.subscribedLayout was already set to null a few
    // lines above.
    view2131362067.setOnClickListener(null);
    view2131362067 = null;
  }
}
