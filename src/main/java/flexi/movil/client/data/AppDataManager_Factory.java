/*
 * Produces AppDataManager instances for the dependency graph by pulling one value from each of
 * four stored providers only when get() is called. Nothing is resolved at construction. Whether
 * the four helpers are shared across calls depends on the providers passed in; this class does not
 * cache the result.
 */
package flexi.movil.client.data;

import android.content.Context;

import dagger.internal.Factory;

import flexi.movil.client.data.db.DbHelper;
import flexi.movil.client.data.network.ApiHelper;
import flexi.movil.client.data.prefs.PreferencesHelper;

import javax.inject.Provider;

/**
 * Builds a new AppDataManager from the four helper providers on every get().
 */
public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public AppDataManager_Factory(
      Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public AppDataManager get() {
    // Arguments are resolved in constructor order: context, database helper, preferences helper,
    // then API helper. A provider that throws stops construction before AppDataManager is built.
    return new AppDataManager(
        contextProvider.get(),
        dbHelperProvider.get(),
        preferencesHelperProvider.get(),
        apiHelperProvider.get());
  }

  public static Factory<AppDataManager> create(
      Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new AppDataManager_Factory(
        contextProvider, dbHelperProvider, preferencesHelperProvider, apiHelperProvider);
  }
}
