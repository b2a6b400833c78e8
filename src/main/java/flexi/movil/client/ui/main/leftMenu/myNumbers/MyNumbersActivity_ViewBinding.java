/*
 * Looks up the activity's views by resource id, assigns them to its @BindView fields, and connects
 * clicks on the retry button to retry(). The two-argument constructor accepts any root view, and
 * the one-argument form uses the window's decor view. unbind reverses all of this and can run only
 * once.
 */
package flexi.movil.client.ui.main.leftMenu.myNumbers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class MyNumbersActivity_ViewBinding implements Unbinder {
  private MyNumbersActivity target;

  /**
   * Kept so that unbind can detach the retry button's click listener.
   */
  private View view2131362005;

  @UiThread
  public MyNumbersActivity_ViewBinding(MyNumbersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNumbersActivity_ViewBinding(final MyNumbersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorView'");
    target.causeEmptyTV = Utils.findRequiredViewAsType(source, R.id.causeEmpty, "field 'causeEmptyTV'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "method 'retry'");
    view2131362005 = view;
    // DebouncingOnClickListener drops rapid repeated taps before they reach retry.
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
    MyNumbersActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.errorView = null;
    target.causeEmptyTV = null;
    target.title = null;
    target.toolbar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131362005.setOnClickListener(null);
    view2131362005 = null;
  }
}
