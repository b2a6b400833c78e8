/*
 * Sets the presenter field of a login activity from a provider, either through an injector
 * instance or through a static helper.
 */
package flexi.movil.client.ui.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<AuthMvpPresenter<AuthMvpView>> mPresenterProvider;

  public AuthActivity_MembersInjector(
      Provider<AuthMvpPresenter<AuthMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<AuthMvpPresenter<AuthMvpView>> mPresenterProvider) {
    return new AuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // A null activity fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so whether the presenter is shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AuthActivity instance, Provider<AuthMvpPresenter<AuthMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
