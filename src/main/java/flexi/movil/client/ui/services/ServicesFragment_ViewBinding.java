/*
 * Connects a ServicesFragment to its layout. The constructor looks up the required retry button in
 * the given view and forwards debounced clicks to the fragment's retry method. unbind detaches
 * that listener and drops both references.
 */
package flexi.movil.client.ui.services;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  private ServicesFragment target;

  private View retryBtnView;

  @UiThread
  public ServicesFragment_ViewBinding(final ServicesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.retryBtn, "method 'retry'");
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
