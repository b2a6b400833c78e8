/*
 * Supplies the PreferencesHelper binding. get() takes an AppPreferencesHelper from its provider
 * and passes it to the module's providePreferencesHelper. A null result is rejected with a
 * NullPointerException carrying the message below. The static create wraps a module and a provider
 * in a new factory. The proxy calls the module method directly with a ready helper, skipping both
 * the provider and the null check.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.data.prefs.AppPreferencesHelper;
import flexi.movil.client.data.prefs.PreferencesHelper;

import javax.inject.Provider;

/**
 * Factory for the PreferencesHelper binding. Caching to one instance is applied by whatever wraps
 * this factory, not here.
 */
public final class ApplicationModule_ProvidePreferencesHelperFactory
    implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public ApplicationModule_ProvidePreferencesHelperFactory(
      ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The provider is asked for a value on each call, so whether the same AppPreferencesHelper
    // comes back depends on that provider's own scoping.
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(appPreferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHelper> create(
      ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new ApplicationModule_ProvidePreferencesHelperFactory(module, appPreferencesHelperProvider);
  }

  /** Proxies {@link ApplicationModule#providePreferencesHelper(AppPreferencesHelper)}. */
  public static PreferencesHelper proxyProvidePreferencesHelper(
      ApplicationModule instance, AppPreferencesHelper appPreferencesHelper) {
    // Unlike get(), no null check is made here, so a null from the module reaches the caller
    // unchanged.
    return instance.providePreferencesHelper(appPreferencesHelper);
  }
}
