/*
 * Produces AppDbHelper instances by resolving the stored DbOpenHelper provider inside get(), so an
 * open helper is requested each time a database helper is requested, not when this factory is
 * created.
 */
package flexi.movil.client.data.db;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AppDbHelper from the open helper provider on every get().
 */
public final class AppDbHelper_Factory implements Factory<AppDbHelper> {
  private final Provider<DbOpenHelper> dbOpenHelperProvider;

  public AppDbHelper_Factory(Provider<DbOpenHelper> dbOpenHelperProvider) {
    this.dbOpenHelperProvider = dbOpenHelperProvider;
  }

  @Override
  public AppDbHelper get() {
    return new AppDbHelper(dbOpenHelperProvider.get());
  }

  public static Factory<AppDbHelper> create(Provider<DbOpenHelper> dbOpenHelperProvider) {
    return new AppDbHelper_Factory(dbOpenHelperProvider);
  }
}
