/*
 * Fills the App instance's data manager field from the provider, calling the provider again on
 * every injection; whether callers get one shared instance depends on the provider's scope.
 */
package flexi.movil.client;

import dagger.MembersInjector;

import flexi.movil.client.data.DataManager;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DataManager> mDataManagerProvider;

  public App_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<App> create(Provider<DataManager> mDataManagerProvider) {
    return new App_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // A null target fails at once with a NullPointerException and the provider is not called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(App instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
