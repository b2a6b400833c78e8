/*
 * Login screen that collects a login and a password and hands them to the injected presenter,
 * which calls back through the view interface to open the main screen or show errors. onCreate
 * must inflate the layout, inject, bind the views and attach the presenter before setUp runs, and
 * onDestroy detaches the presenter. Links open the registration and password reset pages in a
 * browser or start the about screen. The bottom images hide while the keyboard is shown.
 */
package flexi.movil.client.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import flexi.movil.client.R;
import flexi.movil.client.ui.AboutActivity;
import flexi.movil.client.ui.base.BaseActivity;
import flexi.movil.client.ui.main.MainActivity;
import flexi.movil.client.utils.ColorHelper;

import javax.inject.Inject;

public class AuthActivity extends BaseActivity implements AuthMvpView {

  @Inject
  AuthMvpPresenter<AuthMvpView> mPresenter;

  // UI references.
  @BindView(R.id.login)
  EditText mLoginView;
  @BindView(R.id.password)
  EditText mPasswordView;
  @BindView(R.id.login_form)
  View mLoginFormView;
  @BindView(R.id.bottom_pics)
  View bottomPics;


  public static Intent getStartIntent(Context context) {
    return new Intent(context, AuthActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_auth);

    // Injection comes before onAttach below, because mPresenter would still be null without it.
    getActivityComponent().inject(this);

    // Binding needs the layout inflated above, and the returned unbinder is handed to the base
    // class.
    setUnBinder(ButterKnife.bind(this));

    mPresenter.onAttach(this);

    // Runs last because it uses the bound login field, and init may already open the main screen.
    setUp();
  }

  @OnEditorAction(R.id.password)
  boolean donePassword() {
    onSign();
    return true;
  }

  @OnClick(R.id.sign_in_button)
  void onSign() {
    mPresenter.tryLogIn(mLoginView.getText().toString(), mPasswordView.getText().toString());
  }

  @Override
  public void openMainScreen() {
    startActivity(new Intent(this, MainActivity.class));
    // Finishing removes the login screen so that back does not return to it.
    finish();
  }

  @Override
  public void showPasswordError() {
    mPasswordView.setError(getString(R.string.error_invalid_password));
  }

  @Override
  public void showAuthError(String errorMessage) {
    Snackbar snackbar = Snackbar
        .make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT);

    // Changing message text color
    TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
    tv.setTextColor(ColorHelper.WHITE);
    snackbar.show();
  }

  @Override
  protected void onDestroy() {
    mPresenter.onDetach();
    super.onDestroy();
  }

  @Override
  protected void setUp() {
    mPresenter.init();
    mLoginView.setText("");
    mLoginView.setSelection(mLoginView.getText().length());
  }


  @OnClick(R.id.register_link)
  void goToRegister() {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/subscriber/registration/"));
    startActivity(browserIntent);
  }

  @OnClick(R.id.forgot_password_link)
  void goToPasswordReset() {
    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://portal.example/subscriber/password_reset/")));
  }

  @OnClick(R.id.about)
  void openAboutPage() {
    startActivity(new Intent(this, AboutActivity.class));
  }

  @Override
  protected void onShowKeyboard(int keyboardHeight) {
    bottomPics.setVisibility(View.GONE);
  }

  @Override
  protected void onHideKeyboard() {
    bottomPics.setVisibility(View.VISIBLE);
  }
}
