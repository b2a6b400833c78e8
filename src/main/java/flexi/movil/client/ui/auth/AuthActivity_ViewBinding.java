/*
 * Connects the login activity's fields and handlers to views in its layout. It stores the login
 * and password fields and the form and bottom image views, routes the password field's editor
 * action to donePassword, and routes four clicks to the register, reset, sign-in and about
 * methods. Each view with a listener is kept in its own field so unbind can remove the listener
 * and drop the reference. A missing view makes binding fail at once.
 */
package flexi.movil.client.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View view2131361986;

  private View view2131362003;

  private View view2131361911;

  private View view2131362044;

  private View view2131361798;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLoginView'", EditText.class);
    // The password view is looked up once and serves both as a field and as the editor-action
    // source, and the description names both uses for the error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.password, "field 'mPasswordView' and method 'donePassword'");
    target.mPasswordView = Utils.castView(view, R.id.password, "field 'mPasswordView'", EditText.class);
    view2131361986 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.donePassword();
      }
    });
    target.mLoginFormView = Utils.findRequiredView(source, R.id.login_form, "field 'mLoginFormView'");
    target.bottomPics = Utils.findRequiredView(source, R.id.bottom_pics, "field 'bottomPics'");
    view = Utils.findRequiredView(source, R.id.register_link, "method 'goToRegister'");
    view2131362003 = view;
    // The debouncing listener drops a second click that comes in quick succession, so a double tap
    // does not open two browser pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_link, "method 'goToPasswordReset'");
    view2131361911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPasswordReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "method 'onSign'");
    view2131362044 = view;
    // Debouncing here keeps a double tap from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'openAboutPage'");
    view2131361798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAboutPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    // Clearing twice is an error, and target is nulled first so the check catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginView = null;
    target.mPasswordView = null;
    target.mLoginFormView = null;
    target.bottomPics = null;

    ((TextView) view2131361986).setOnEditorActionListener(null);
    view2131361986 = null;
    view2131362003.setOnClickListener(null);
    view2131362003 = null;
    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131362044.setOnClickListener(null);
    view2131362044 = null;
    view2131361798.setOnClickListener(null);
    view2131361798 = null;
  }
}
