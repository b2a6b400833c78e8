package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the database name binding. It calls the module on every get() and caches nothing.
 */
public final class ApplicationModule_ProvideDatabaseNameFactory
    implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDatabaseNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDatabaseNameFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideDatabaseName()}. */
  public static String proxyProvideDatabaseName(ApplicationModule instance) {
    return instance.provideDatabaseName();
  }
}
