/*
 * Binds AuthPresenter to AuthMvpPresenter through ActivityModule.provideLoginPresenter: get takes
 * a presenter from the provider and returns what the module gives back. The factory itself does no
 * caching, so the @PerActivity sharing declared on that module method is not enforced here.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.auth.AuthMvpPresenter;
import flexi.movil.client.ui.auth.AuthMvpView;
import flexi.movil.client.ui.auth.AuthPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginPresenterFactory
    implements Factory<AuthMvpPresenter<AuthMvpView>> {
  private final ActivityModule module;

  private final Provider<AuthPresenter<AuthMvpView>> presenterProvider;

  public ActivityModule_ProvideLoginPresenterFactory(
      ActivityModule module, Provider<AuthPresenter<AuthMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AuthMvpPresenter<AuthMvpView> get() {
    // The provider is called on every get, and a null from the module turns into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthMvpPresenter<AuthMvpView>> create(
      ActivityModule module, Provider<AuthPresenter<AuthMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideLoginPresenter(AuthPresenter)}. */
  public static AuthMvpPresenter<AuthMvpView> proxyProvideLoginPresenter(
      ActivityModule instance, AuthPresenter<AuthMvpView> presenter) {
    return instance.provideLoginPresenter(presenter);
  }
}
