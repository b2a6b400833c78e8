/*
 * Binds ChartView's chartLayout field to the LinearLayout with the chart layout id inside the
 * source view. It fails with a message naming the field if that view is missing or of another
 * type. unbind nulls the field, and a second unbind throws IllegalStateException.
 */
package flexi.movil.client.ui.invoices.Chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class ChartView_ViewBinding implements Unbinder {
  private ChartView target;

  @UiThread
  public ChartView_ViewBinding(ChartView target) {
    this(target, target);
  }

  @UiThread
  public ChartView_ViewBinding(ChartView target, View source) {
    this.target = target;

    target.chartLayout = Utils.findRequiredViewAsType(source, R.id.chart_layout, "field 'chartLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartLayout = null;
  }
}
