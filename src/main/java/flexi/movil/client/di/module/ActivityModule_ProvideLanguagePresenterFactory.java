/*
 * Provides LanguageMvpPresenter by taking a LanguagePresenter from its provider and passing it
 * through ActivityModule.provideLanguagePresenter, which returns its argument as the interface
 * type.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.main.leftMenu.language.LanguageMvpPresenter;
import flexi.movil.client.ui.main.leftMenu.language.LanguageMvpView;
import flexi.movil.client.ui.main.leftMenu.language.LanguagePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideLanguagePresenterFactory
    implements Factory<LanguageMvpPresenter<LanguageMvpView>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter; the factory holds this provider but never caches what it
   * returns.
   */
  private final Provider<LanguagePresenter<LanguageMvpView>> presenterProvider;

  public ActivityModule_ProvideLanguagePresenterFactory(
      ActivityModule module, Provider<LanguagePresenter<LanguageMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LanguageMvpPresenter<LanguageMvpView> get() {
    // If the module yields null, checkNotNull throws a NullPointerException with this message, so
    // an injected LanguageMvpPresenter is never null.
    return Preconditions.checkNotNull(
        module.provideLanguagePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageMvpPresenter<LanguageMvpView>> create(
      ActivityModule module, Provider<LanguagePresenter<LanguageMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLanguagePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideLanguagePresenter(LanguagePresenter)}. */
  public static LanguageMvpPresenter<LanguageMvpView> proxyProvideLanguagePresenter(
      ActivityModule instance, LanguagePresenter<LanguageMvpView> presenter) {
    // Direct call for callers that already have a presenter; no provider lookup and no null check.
    return instance.provideLanguagePresenter(presenter);
  }
}
