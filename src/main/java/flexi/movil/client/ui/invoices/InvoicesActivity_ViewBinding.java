/*
 * Binds the invoices screen's views to fields of an InvoicesActivity: the toolbar and its title,
 * the month and total labels, the chart, the phone and sum cards, and the services list. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any given root. unbind nulls every bound field and can run only once.
 */
package flexi.movil.client.ui.invoices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import flexi.movil.client.R;
import flexi.movil.client.ui.invoices.Chart.ChartView;

public class InvoicesActivity_ViewBinding implements Unbinder {
  private InvoicesActivity target;

  @UiThread
  public InvoicesActivity_ViewBinding(InvoicesActivity target) {
    // Searching the decor view means the activity's content must already be in the window, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicesActivity_ViewBinding(InvoicesActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class stops binding
    // at that field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.currentMonthTv = Utils.findRequiredViewAsType(source, R.id.monthTv, "field 'currentMonthTv'", TextView.class);
    target.topSumView = Utils.findRequiredViewAsType(source, R.id.summTv, "field 'topSumView'", TextView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", ChartView.class);
    target.phoneCardView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneCardView'", TextView.class);
    target.sumCardView = Utils.findRequiredViewAsType(source, R.id.summView, "field 'sumCardView'", TextView.class);
    target.servicesView = Utils.findRequiredViewAsType(source, R.id.services, "field 'servicesView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.currentMonthTv = null;
    target.topSumView = null;
    target.chartView = null;
    target.phoneCardView = null;
    target.sumCardView = null;
    target.servicesView = null;
  }
}
