/*
 * Supplies the ApiHeader by taking a PreferencesHelper from the injected provider and passing it
 * to ApplicationModule.provideProtectedApiHeader on each get call. The static create method pairs
 * a module with that provider. The static proxy calls the module method directly with a
 * caller-held helper.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.data.network.ApiHeader;
import flexi.movil.client.data.prefs.PreferencesHelper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProtectedApiHeaderFactory implements Factory<ApiHeader> {
  private final ApplicationModule module;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideProtectedApiHeaderFactory(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ApiHeader get() {
    // The preferences helper is fetched before the module builds the header. A null header is
    // rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideProtectedApiHeader(preferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiHeader> create(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideProtectedApiHeaderFactory(module, preferencesHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideProtectedApiHeader(PreferencesHelper)}. */
  public static ApiHeader proxyProvideProtectedApiHeader(
      ApplicationModule instance, PreferencesHelper preferencesHelper) {
    return instance.provideProtectedApiHeader(preferencesHelper);
  }
}
