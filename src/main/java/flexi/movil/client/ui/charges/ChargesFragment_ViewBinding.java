/*
 * Connects the retry button to the fragment's retry method and undoes that on unbind. The button
 * is looked up by id, kept in a field and given a debouncing listener that calls retry. Unbind
 * removes the listener and drops both references.
 */
package flexi.movil.client.ui.charges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class ChargesFragment_ViewBinding implements Unbinder {
  private ChargesFragment target;

  private View view2131362005;

  @UiThread
  public ChargesFragment_ViewBinding(final ChargesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.retryBtn, "method 'retry'");
    view2131362005 = view;
    // Debouncing keeps rapid repeated taps from each calling retry.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener captures the fragment, so removing it here stops the button from referring to
    // it.
    view2131362005.setOnClickListener(null);
    view2131362005 = null;
  }
}
