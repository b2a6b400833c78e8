/*
 * Operations the login view may ask of its presenter: the startup check, the login itself, and
 * loading a customer's numbers.
 */
package flexi.movil.client.ui.auth;

import flexi.movil.client.ui.base.MvpPresenter;

public interface AuthMvpPresenter<V extends AuthMvpView> extends MvpPresenter<V> {
  void tryLogIn(String login, String password);

  void getCustomerNumbers(String customerFiscalId);

  void init();
}
