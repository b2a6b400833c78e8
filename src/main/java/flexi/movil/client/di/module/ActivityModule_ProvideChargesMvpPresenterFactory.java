/*
 * Lets Dagger obtain the charges presenter interface: get pulls a concrete ChargesPresenter from
 * the supplied provider and passes it through ActivityModule.provideChargesMvpPresenter, which
 * returns it as ChargesMvpPresenter.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.charges.ChargesMvpPresenter;
import flexi.movil.client.ui.charges.ChargesMvpView;
import flexi.movil.client.ui.charges.ChargesPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideChargesMvpPresenterFactory
    implements Factory<ChargesMvpPresenter<ChargesMvpView>> {
  private final ActivityModule module;

  /**
   * Asked once per get, so whether presenters are shared depends on how this provider is built.
   */
  private final Provider<ChargesPresenter<ChargesMvpView>> presenterProvider;

  public ActivityModule_ProvideChargesMvpPresenterFactory(
      ActivityModule module, Provider<ChargesPresenter<ChargesMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChargesMvpPresenter<ChargesMvpView> get() {
    // The provider is queried before the module method runs; a null result from the module becomes
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideChargesMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChargesMvpPresenter<ChargesMvpView>> create(
      ActivityModule module, Provider<ChargesPresenter<ChargesMvpView>> presenterProvider) {
    return new ActivityModule_ProvideChargesMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideChargesMvpPresenter(ChargesPresenter)}. */
  public static ChargesMvpPresenter<ChargesMvpView> proxyProvideChargesMvpPresenter(
      ActivityModule instance, ChargesPresenter<ChargesMvpView> presenter) {
    // Skips the provider and the null check, forwarding the given presenter straight to the
    // module.
    return instance.provideChargesMvpPresenter(presenter);
  }
}
