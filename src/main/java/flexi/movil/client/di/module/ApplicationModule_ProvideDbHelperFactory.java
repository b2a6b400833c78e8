/*
 * Binds the DbHelper interface to a concrete AppDbHelper for the application graph. get() requests
 * an AppDbHelper from the stored provider, hands it to ApplicationModule and rejects a null with a
 * NullPointerException carrying the message shown. The static proxy takes an already built helper
 * and performs only the module call.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.data.db.AppDbHelper;
import flexi.movil.client.data.db.DbHelper;

import javax.inject.Provider;

/**
 * Factory for the DbHelper binding. Caching to one instance is applied by whatever wraps this
 * factory, not here.
 */
public final class ApplicationModule_ProvideDbHelperFactory
    implements Factory<DbHelper> {
  private final ApplicationModule module;

  private final Provider<AppDbHelper> appDbHelperProvider;

  public ApplicationModule_ProvideDbHelperFactory(
      ApplicationModule module, Provider<AppDbHelper> appDbHelperProvider) {
    this.module = module;
    this.appDbHelperProvider = appDbHelperProvider;
  }

  @Override
  public DbHelper get() {
    // Resolving the concrete helper inside get() means any dependencies it has are built on
    // request, not when this factory is created.
    return Preconditions.checkNotNull(
        module.provideDbHelper(appDbHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbHelper> create(
      ApplicationModule module, Provider<AppDbHelper> appDbHelperProvider) {
    return new ApplicationModule_ProvideDbHelperFactory(module, appDbHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideDbHelper(AppDbHelper)}. */
  public static DbHelper proxyProvideDbHelper(
      ApplicationModule instance, AppDbHelper appDbHelper) {
    return instance.provideDbHelper(appDbHelper);
  }
}
