/*
 * Binds the DataManager interface, the type of App's injected field, to a concrete AppDataManager
 * for the application graph. get() resolves the concrete manager from the stored provider, passes
 * it through ApplicationModule and rejects a null result with a NullPointerException. The static
 * proxy takes an already built AppDataManager and performs only the module call, with no null
 * check.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.data.AppDataManager;
import flexi.movil.client.data.DataManager;

import javax.inject.Provider;

/**
 * Factory for the DataManager binding. Caching to one instance is applied by whatever wraps this
 * factory, not here.
 */
public final class ApplicationModule_ProvideDataManagerFactory
    implements Factory<DataManager> {
  private final ApplicationModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public ApplicationModule_ProvideDataManagerFactory(
      ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    // Building the concrete manager here means its own helpers are obtained at the first request
    // for a DataManager, not when this factory is created.
    return Preconditions.checkNotNull(
        module.provideDataManager(appDataManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(
      ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, appDataManagerProvider);
  }

  /** Proxies {@link ApplicationModule#provideDataManager(AppDataManager)}. */
  public static DataManager proxyProvideDataManager(
      ApplicationModule instance, AppDataManager appDataManager) {
    return instance.provideDataManager(appDataManager);
  }
}
