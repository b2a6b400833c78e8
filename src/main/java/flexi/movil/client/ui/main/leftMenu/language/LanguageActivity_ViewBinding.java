/*
 * Binds LanguageActivity's view fields and click handlers to views found under a root view, and
 * unbind reverses this. Every lookup is required, so a layout that lacks any of the ids fails
 * during construction instead of leaving a null field.
 */
package flexi.movil.client.ui.main.leftMenu.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View layoutEnglishView;

  private View layoutSpanishView;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity must already
    // have set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.checkboxEnglish = Utils.findRequiredViewAsType(source, R.id.checkbox_english, "field 'checkboxEnglish'", ImageView.class);
    target.checkboxSpanish = Utils.findRequiredViewAsType(source, R.id.checkbox_spanish, "field 'checkboxSpanish'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_english, "method 'onClickEnglish'");
    layoutEnglishView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not set the
    // language twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEnglish();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_spanish, "method 'onClickSpanish'");
    layoutSpanishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSpanish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // unbind may run only once; a second call throws. Clearing the fields and listeners stops the
    // views from referring back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.checkboxEnglish = null;
    target.checkboxSpanish = null;

    layoutEnglishView.setOnClickListener(null);
    layoutEnglishView = null;
    layoutSpanishView.setOnClickListener(null);
    layoutSpanishView = null;
  }
}
