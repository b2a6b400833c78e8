/*
 * Builds StatsPresenter instances for dependency injection. Each get call takes a value from each
 * of the three providers, constructs a new presenter with them, runs the members injector on it
 * and returns the result. No presenter is cached, so every call yields a separate instance. create
 * is a static shorthand for the constructor that keeps the view type parameter.
 */
package flexi.movil.client.ui.stats;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StatsPresenter_Factory<V extends StatsMvpView> implements Factory<StatsPresenter<V>> {

   /**
    * Applies field and method injection to each presenter after it is constructed; the constructor
    * arguments come only from the three providers below.
    */
   private final MembersInjector<StatsPresenter<V>> statsPresenterMembersInjector;

   private final Provider<DataManager> dataManagerProvider;

   private final Provider<SchedulerProvider> schedulerProvider;

   private final Provider<CompositeDisposable> compositeDisposableProvider;

   public StatsPresenter_Factory(
           MembersInjector<StatsPresenter<V>> statsPresenterMembersInjector,
           Provider<DataManager> dataManagerProvider,
           Provider<SchedulerProvider> schedulerProvider,
           Provider<CompositeDisposable> compositeDisposableProvider) {
      this.statsPresenterMembersInjector = statsPresenterMembersInjector;
      this.dataManagerProvider = dataManagerProvider;
      this.schedulerProvider = schedulerProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
   }

   @Override
   public StatsPresenter<V> get() {
      // The presenter is built first and then handed to the members injector, so injected members
      // are filled only after the constructor has run.
      return MembersInjectors.injectMembers(
      statsPresenterMembersInjector,
      new StatsPresenter<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
   }

   public static <V extends StatsMvpView> Factory<StatsPresenter<V>> create(
   MembersInjector<StatsPresenter<V>> statsPresenterMembersInjector,
   Provider<DataManager> dataManagerProvider,
   Provider<SchedulerProvider> schedulerProvider,
   Provider<CompositeDisposable> compositeDisposableProvider) {
     return new StatsPresenter_Factory<V>(statsPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
   }
}
