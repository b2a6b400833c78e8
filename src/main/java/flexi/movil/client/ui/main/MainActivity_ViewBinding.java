/*
 * Fills MainActivity's bound fields: four views looked up by id under the source view, and the
 * toolbar titles array read from the source's resources. The one-argument constructor searches the
 * window's decor view, which holds the content set by setContentView. unbind clears the four view
 * fields but leaves the string array, and throws if called twice.
 */
package flexi.movil.client.ui.main;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is absent or the view is
    // of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.leftNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'leftNavigationView'", NavigationView.class);
    Context context = source.getContext();
    target.toolbarTitles = context.getResources().getStringArray(R.array.toolbar_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.drawer = null;
    target.leftNavigationView = null;
  }
}
