/*
 * Supplies the main screen's presenter typed as its MainMvpPresenter interface. get() pulls a
 * concrete MainPresenter from the stored provider, hands it to ActivityModule and rejects a null
 * result with a NullPointerException. The static proxy makes the same module call with a
 * caller-supplied presenter and no null check.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.main.MainMvpPresenter;
import flexi.movil.client.ui.main.MainMvpView;
import flexi.movil.client.ui.main.MainPresenter;

import javax.inject.Provider;

/**
 * Factory for the MainMvpPresenter binding. The per-activity caching of that binding is applied by
 * whatever wraps this factory, not here.
 */
public final class ActivityModule_ProvideMainPresenterFactory
    implements Factory<MainMvpPresenter<MainMvpView>> {
  private final ActivityModule module;

  private final Provider<MainPresenter<MainMvpView>> presenterProvider;

  public ActivityModule_ProvideMainPresenterFactory(
      ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainMvpPresenter<MainMvpView> get() {
    // The concrete presenter is requested only here, so creating this factory never builds a
    // presenter; each get() asks the provider once.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainMvpPresenter<MainMvpView>> create(
      ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMainPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMainPresenter(MainPresenter)}. */
  public static MainMvpPresenter<MainMvpView> proxyProvideMainPresenter(
      ActivityModule instance, MainPresenter<MainMvpView> presenter) {
    return instance.provideMainPresenter(presenter);
  }
}
