/*
 * Looks up the four child views of a ChartItemView by id inside the source view, assigns them to
 * its fields, and clears them on unbind. Each lookup fails with an error naming the field if the
 * id is absent or the view has the wrong type. The one-argument constructor searches the target
 * view itself.
 */
package flexi.movil.client.ui.invoices.Chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class ChartItemView_ViewBinding implements Unbinder {
  private ChartItemView target;

  @UiThread
  public ChartItemView_ViewBinding(ChartItemView target) {
    this(target, target);
  }

  @UiThread
  public ChartItemView_ViewBinding(ChartItemView target, View source) {
    this.target = target;

    target.itemRootView = Utils.findRequiredView(source, R.id.chart_item_layout, "field 'itemRootView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.chart_item_title, "field 'titleView'", TextView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.chart_item_value, "field 'valueView'", TextView.class);
    target.barView = Utils.findRequiredView(source, R.id.chart_item_bar, "field 'barView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartItemView target = this.target;
    // Because the first unbind clears target, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRootView = null;
    target.titleView = null;
    target.valueView = null;
    target.barView = null;
  }
}
