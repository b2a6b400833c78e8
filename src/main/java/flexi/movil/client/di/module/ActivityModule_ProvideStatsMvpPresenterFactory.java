/*
 * Supplies the stats presenter under its MVP interface type. Each get call obtains a
 * StatsPresenter from the injected provider and returns the result of
 * ActivityModule.provideStatsMvpPresenter. The static create method pairs a module with a
 * provider. The static proxy applies the module method to a caller-given presenter.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.stats.StatsMvpPresenter;
import flexi.movil.client.ui.stats.StatsMvpView;
import flexi.movil.client.ui.stats.StatsPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideStatsMvpPresenterFactory implements Factory<StatsMvpPresenter<StatsMvpView>> {
  private final ActivityModule module;

  /**
   * Read once per get call. Sharing or freshness of the presenter depends solely on this provider,
   * since the factory keeps no copy.
   */
  private final Provider<StatsPresenter<StatsMvpView>> presenterProvider;

  public ActivityModule_ProvideStatsMvpPresenterFactory(
      ActivityModule module, Provider<StatsPresenter<StatsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StatsMvpPresenter<StatsMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideStatsMvpPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatsMvpPresenter<StatsMvpView>> create(
      ActivityModule module, Provider<StatsPresenter<StatsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideStatsMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideStatsMvpPresenter(StatsPresenter)}. */
  public static StatsMvpPresenter<StatsMvpView> proxyProvideStatsMvpPresenter(
      ActivityModule instance, StatsPresenter<StatsMvpView> presenter) {
    return instance.provideStatsMvpPresenter(presenter);
  }
}
