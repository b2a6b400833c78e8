/*
 * Builds a new ServicesPresenter on each get call. It takes one value from each of the data
 * manager, scheduler and disposable providers and passes them to the constructor. It then runs the
 * supplied members injector over the new instance before returning it. The static create method
 * only wraps the four arguments in a new factory.
 */
package flexi.movil.client.ui.services;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ServicesPresenter_Factory<V extends ServicesMvpView> implements Factory<ServicesPresenter<V>> {
  private final MembersInjector<ServicesPresenter<V>> servicesPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Holds a Provider of SchedulerProvider; get calls it once per presenter built.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ServicesPresenter_Factory(
      MembersInjector<ServicesPresenter<V>> servicesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.servicesPresenterMembersInjector = servicesPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ServicesPresenter<V> get() {
    // Constructor injection happens first, so the members injector works on a fully constructed
    // presenter.
    return MembersInjectors.injectMembers(
        servicesPresenterMembersInjector,
        new ServicesPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ServicesMvpView> Factory<ServicesPresenter<V>> create(
      MembersInjector<ServicesPresenter<V>> servicesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ServicesPresenter_Factory<V>(
        servicesPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
