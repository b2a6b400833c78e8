/*
 * Callbacks the login presenter uses to move on or to report failures.
 */
package flexi.movil.client.ui.auth;

import flexi.movil.client.ui.base.MvpView;

public interface AuthMvpView extends MvpView {
  void openMainScreen();

  void showPasswordError();

  void showAuthError(String errorMessage);
}
