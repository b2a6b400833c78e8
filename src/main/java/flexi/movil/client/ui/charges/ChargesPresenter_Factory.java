/*
 * Builds charges presenters for injection. get constructs a presenter from fresh provider values
 * for the data manager, schedulers and composite disposable. It then runs the members injector on
 * that presenter before returning it. The static create method only bundles those four
 * dependencies into a factory.
 */
package flexi.movil.client.ui.charges;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChargesPresenter_Factory<V extends ChargesMvpView>
    implements Factory<ChargesPresenter<V>> {
  private final MembersInjector<ChargesPresenter<V>> chargesPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChargesPresenter_Factory(
      MembersInjector<ChargesPresenter<V>> chargesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.chargesPresenterMembersInjector = chargesPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChargesPresenter<V> get() {
    // Constructor dependencies are supplied first, then any field injection runs on the built
    // instance.
    return MembersInjectors.injectMembers(
        chargesPresenterMembersInjector,
        new ChargesPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * The type parameter lets one factory shape serve presenters bound to any subtype of the charges
   * view.
   */
  public static <V extends ChargesMvpView> Factory<ChargesPresenter<V>> create(
      MembersInjector<ChargesPresenter<V>> chargesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChargesPresenter_Factory<V>(
        chargesPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
