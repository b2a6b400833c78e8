/*
 * Supplies the top-up presenter under its MVP interface type. On each get call it takes a
 * TopupPresenter from the injected provider and hands it to ActivityModule.provideTopupPresenter.
 * The static create method pairs a module with a provider. The static proxy invokes the module
 * method with a presenter the caller already holds.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.main.leftMenu.topup.TopupMvpPresenter;
import flexi.movil.client.ui.main.leftMenu.topup.TopupMvpView;
import flexi.movil.client.ui.main.leftMenu.topup.TopupPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideTopupPresenterFactory implements Factory<TopupMvpPresenter<TopupMvpView>> {
  private final ActivityModule module;

  private final Provider<TopupPresenter<TopupMvpView>> presenterProvider;

  public ActivityModule_ProvideTopupPresenterFactory(
      ActivityModule module, Provider<TopupPresenter<TopupMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TopupMvpPresenter<TopupMvpView> get() {
    // The provider runs before the module method on every call. A null from the module is turned
    // into a NullPointerException with the message below rather than being injected.
    return Preconditions.checkNotNull(
        module.provideTopupPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopupMvpPresenter<TopupMvpView>> create(
      ActivityModule module, Provider<TopupPresenter<TopupMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTopupPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideTopupPresenter(TopupPresenter)}. */
  public static TopupMvpPresenter<TopupMvpView> proxyProvideTopupPresenter(
      ActivityModule instance, TopupPresenter<TopupMvpView> presenter) {
    return instance.provideTopupPresenter(presenter);
  }
}
