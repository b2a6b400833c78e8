/*
 * Binds a PaymentsFragment to its inflated layout. The constructor looks up the new-payment
 * floating button and the retry button, stores the button in the fragment's field, and attaches
 * debounced click listeners that call newTopup and retry on the fragment. unbind undoes this once,
 * clearing the field and both listeners; the null target then marks the binding as spent.
 */
package flexi.movil.client.ui.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class PaymentsFragment_ViewBinding implements Unbinder {
  private PaymentsFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view even after the fragment's
   * field has been nulled.
   */
  private View view2131361902;

  private View view2131362005;

  @UiThread
  public PaymentsFragment_ViewBinding(final PaymentsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab_new_payment, "field 'fabNewPayment' and method 'newTopup'");
    target.fabNewPayment = Utils.castView(view, R.id.fab_new_payment, "field 'fabNewPayment'", FloatingActionButton.class);
    view2131361902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newTopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.retryBtn, "method 'retry'");
    view2131362005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call fails
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabNewPayment = null;

    view2131361902.setOnClickListener(null);
    view2131361902 = null;
    view2131362005.setOnClickListener(null);
    view2131362005 = null;
  }
}
