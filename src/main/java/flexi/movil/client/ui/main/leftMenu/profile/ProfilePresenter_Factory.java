/*
 * Dagger factory for the profile screen's presenter. It stores one members injector and three
 * providers and holds no presenter, so a new one is made on each get() call.
 */
package flexi.movil.client.ui.main.leftMenu.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds ProfilePresenter instances from the three providers, then applies member injection to
 * each.
 */
public final class ProfilePresenter_Factory<V extends ProfileMvpView>
    implements Factory<ProfilePresenter<V>> {
  /**
   * Applied after the constructor, so injected members are unset while the ProfilePresenter
   * constructor runs.
   */
  private final MembersInjector<ProfilePresenter<V>> profilePresenterMembersInjector;

  /**
   * Queried freshly on each get(); whether presenters share one data manager depends on this
   * provider.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter<V>> profilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfilePresenter<V> get() {
    // The data manager, schedulers and disposables are fetched in that order for the constructor.
    // injectMembers then runs the injector on that presenter and returns it unchanged.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Same factory as the constructor would give; the static form lets the caller's types fix V.
   */
  public static <V extends ProfileMvpView> Factory<ProfilePresenter<V>> create(
      MembersInjector<ProfilePresenter<V>> profilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfilePresenter_Factory<V>(
        profilePresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
