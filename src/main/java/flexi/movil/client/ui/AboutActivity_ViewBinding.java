/*
 * Binds the about screen's build version and build date text views and its toolbar into the
 * activity's fields, and clears them again. The one-argument constructor searches the window's
 * decor view, and unbind must run once, after which those fields are null.
 */
package flexi.movil.client.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.buildVersionTv = Utils.findRequiredViewAsType(source, R.id.build_version_TV, "field 'buildVersionTv'", TextView.class);
    target.buildDateTV = Utils.findRequiredViewAsType(source, R.id.build_date_TV, "field 'buildDateTV'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buildVersionTv = null;
    target.buildDateTV = null;
    target.toolbar = null;
  }
}
