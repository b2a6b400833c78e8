/*
 * Creates LanguagePresenter instances for dependency injection. get builds a new presenter from
 * the current values of the three providers, then passes it through the members injector before
 * returning it. The static create only stores the four arguments and calls none of them, so
 * nothing is resolved until get runs.
 */
package flexi.movil.client.ui.main.leftMenu.language;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LanguagePresenter_Factory<V extends LanguageMvpView> implements Factory<LanguagePresenter<V>> {
  private final MembersInjector<LanguagePresenter<V>> languagePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LanguagePresenter_Factory(
      MembersInjector<LanguagePresenter<V>> languagePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.languagePresenterMembersInjector = languagePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LanguagePresenter<V> get() {
    // Arguments follow the constructor's order: data manager, scheduler provider, then composite
    // disposable. Each get call constructs a separate presenter object, so one screen's attached
    // view is never seen by another.
    return MembersInjectors.injectMembers(
        languagePresenterMembersInjector,
        new LanguagePresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends LanguageMvpView> Factory<LanguagePresenter<V>> create(
      MembersInjector<LanguagePresenter<V>> languagePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LanguagePresenter_Factory<V>(
        languagePresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
