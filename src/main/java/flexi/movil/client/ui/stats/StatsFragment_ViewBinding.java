/*
 * Binds StatsFragment's views by id and wires its retry button. The constructor finds the filter,
 * usage and cost text views and the retry button, failing with the quoted field description if a
 * view is missing or of the wrong type. It routes retry clicks through a debouncing listener to
 * retry. unbind may run only once: it drops the target first, so a second call throws, then nulls
 * the fields and removes the click listener.
 */
package flexi.movil.client.ui.stats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class StatsFragment_ViewBinding implements Unbinder {
  private StatsFragment target;

  private View retryBtnView;

  @UiThread
  public StatsFragment_ViewBinding(final StatsFragment target, View source) {
    this.target = target;

    target.currentFilterView = Utils.findRequiredViewAsType(source, R.id.current_filter, "field 'currentFilterView'", TextView.class);
    target.totalDurationView = Utils.findRequiredViewAsType(source, R.id.total_usage, "field 'totalDurationView'", TextView.class);
    target.totalCostView = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'totalCostView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'retry'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentFilterView = null;
    target.totalDurationView = null;
    target.totalCostView = null;
    target.retryBtn = null;

    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
