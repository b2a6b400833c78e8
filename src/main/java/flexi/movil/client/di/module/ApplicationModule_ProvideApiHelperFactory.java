/*
 * Binds the ApiHelper interface to a concrete AppApiHelper for the application graph. get() takes
 * an AppApiHelper from the stored provider, passes it through ApplicationModule and rejects a null
 * result with a NullPointerException. The static proxy accepts an already built AppApiHelper and
 * skips both the provider and the null check.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.data.network.ApiHelper;
import flexi.movil.client.data.network.AppApiHelper;

import javax.inject.Provider;

/**
 * Factory for the ApiHelper binding. Caching to one instance is applied by whatever wraps this
 * factory, not here.
 */
public final class ApplicationModule_ProvideApiHelperFactory
    implements Factory<ApiHelper> {
  private final ApplicationModule module;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public ApplicationModule_ProvideApiHelperFactory(
      ApplicationModule module, Provider<AppApiHelper> appApiHelperProvider) {
    this.module = module;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public ApiHelper get() {
    // The provider is called first, so a failure while building AppApiHelper is raised before the
    // module is consulted.
    return Preconditions.checkNotNull(
        module.provideApiHelper(appApiHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiHelper> create(
      ApplicationModule module, Provider<AppApiHelper> appApiHelperProvider) {
    return new ApplicationModule_ProvideApiHelperFactory(module, appApiHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideApiHelper(AppApiHelper)}. */
  public static ApiHelper proxyProvideApiHelper(
      ApplicationModule instance, AppApiHelper appApiHelper) {
    return instance.provideApiHelper(appApiHelper);
  }
}
