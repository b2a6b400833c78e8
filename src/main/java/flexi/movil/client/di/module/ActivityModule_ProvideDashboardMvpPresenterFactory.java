/*
 * Supplies the dashboard presenter under its MVP interface type. Each get call takes a
 * DashboardPresenter from the injected provider and hands it to
 * ActivityModule.provideDashboardMvpPresenter. The static create method wraps a module and a
 * provider in a new factory. The static proxy calls the same module method directly with a
 * presenter the caller already holds, bypassing both the provider and the null check. The factory
 * holds no state beyond its two constructor arguments.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.main.dashboard.DashboardMvpPresenter;
import flexi.movil.client.ui.main.dashboard.DashboardMvpView;
import flexi.movil.client.ui.main.dashboard.DashboardPresenter;

import javax.inject.Provider;

/**
 * Dagger factory for the dashboard presenter.
 */
public final class ActivityModule_ProvideDashboardMvpPresenterFactory implements Factory<DashboardMvpPresenter<DashboardMvpView>> {
  private final ActivityModule module;

  /**
   * The provider is queried once per get call. Whether successive results are the same presenter
   * or new ones depends entirely on that provider, since nothing is cached here.
   */
  private final Provider<DashboardPresenter<DashboardMvpView>> presenterProvider;

  public ActivityModule_ProvideDashboardMvpPresenterFactory(
      ActivityModule module, Provider<DashboardPresenter<DashboardMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DashboardMvpPresenter<DashboardMvpView> get() {
    // A null result from provideDashboardMvpPresenter fails here with a NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNull(
        module.provideDashboardMvpPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardMvpPresenter<DashboardMvpView>> create(
      ActivityModule module, Provider<DashboardPresenter<DashboardMvpView>> presenterProvider) {
    return new ActivityModule_ProvideDashboardMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideDashboardMvpPresenter(DashboardPresenter)}. */
  public static DashboardMvpPresenter<DashboardMvpView> proxyProvideDashboardMvpPresenter(
      ActivityModule instance, DashboardPresenter<DashboardMvpView> presenter) {
    return instance.provideDashboardMvpPresenter(presenter);
  }
}
