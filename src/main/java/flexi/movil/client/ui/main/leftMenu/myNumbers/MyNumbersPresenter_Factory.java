/*
 * Builds MyNumbersPresenter instances for injection. get() pulls a DataManager, SchedulerProvider
 * and CompositeDisposable from their providers, builds a presenter with them and runs the members
 * injector on it before returning it. Every get() call makes a new presenter from fresh provider
 * values. The static create method only wraps the constructor and keeps the type parameter V.
 */
package flexi.movil.client.ui.main.leftMenu.myNumbers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyNumbersPresenter_Factory<V extends MyNumbersMvpView> implements Factory<MyNumbersPresenter<V>> {
  private final MembersInjector<MyNumbersPresenter<V>> myNumbersPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyNumbersPresenter_Factory(
      MembersInjector<MyNumbersPresenter<V>> myNumbersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.myNumbersPresenterMembersInjector = myNumbersPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MyNumbersPresenter<V> get() {
    // Member injection runs on the presenter the constructor has already built, and the same
    // presenter is returned afterwards.
    return MembersInjectors.injectMembers(myNumbersPresenterMembersInjector, new MyNumbersPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends MyNumbersMvpView> Factory<MyNumbersPresenter<V>> create(
      MembersInjector<MyNumbersPresenter<V>> myNumbersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyNumbersPresenter_Factory<V>(myNumbersPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
