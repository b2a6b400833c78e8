/*
 * Dagger factory for the dashboard's presenter. It keeps the injector and providers it is given
 * and holds no presenter, so each get() call returns a separate presenter with its own set of
 * requests.
 */
package flexi.movil.client.ui.main.dashboard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds DashboardPresenter instances from the three providers, then applies member injection to
 * each.
 */
public final class DashboardPresenter_Factory<V extends DashboardMvpView>
    implements Factory<DashboardPresenter<V>> {
  /**
   * Runs after construction, so the dashboard presenter's constructor cannot rely on injected
   * members.
   */
  private final MembersInjector<DashboardPresenter<V>> dashboardPresenterMembersInjector;

  /**
   * This and the next two providers are called once per get(); any sharing of their values comes
   * from the providers, not from this factory.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DashboardPresenter_Factory(
      MembersInjector<DashboardPresenter<V>> dashboardPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dashboardPresenterMembersInjector = dashboardPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DashboardPresenter<V> get() {
    // Providers are read in argument order: data manager, then schedulers, then disposables.
    // injectMembers fills the new presenter's members and hands back the same instance.
    return MembersInjectors.injectMembers(
        dashboardPresenterMembersInjector,
        new DashboardPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; the static method lets V be inferred from the
   * arguments.
   */
  public static <V extends DashboardMvpView> Factory<DashboardPresenter<V>> create(
      MembersInjector<DashboardPresenter<V>> dashboardPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DashboardPresenter_Factory<V>(
        dashboardPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
