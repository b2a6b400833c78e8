/*
 * Builds a login presenter on each get call. It pulls a data manager, a scheduler provider and a
 * composite disposable from their providers, constructs the presenter with them, then runs the
 * members injector on it before returning it. create is a static shortcut for the constructor.
 */
package flexi.movil.client.ui.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AuthPresenter_Factory<V extends AuthMvpView> implements Factory<AuthPresenter<V>> {
  /**
   * Runs after construction to fill any injected members of the presenter, in addition to the
   * constructor arguments.
   */
  private final MembersInjector<AuthPresenter<V>> authPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AuthPresenter_Factory(
      MembersInjector<AuthPresenter<V>> authPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.authPresenterMembersInjector = authPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AuthPresenter<V> get() {
    // Every get makes a new presenter and asks each provider again, so whether the data manager or
    // the disposable is shared depends only on the providers' scopes.
    return MembersInjectors.injectMembers(
        authPresenterMembersInjector,
        new AuthPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends AuthMvpView> Factory<AuthPresenter<V>> create(
      MembersInjector<AuthPresenter<V>> authPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AuthPresenter_Factory<V>(
        authPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
