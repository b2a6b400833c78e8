/*
 * Builds the application-wide object graph from one ApplicationModule and hands out its context,
 * Application, DataManager and App member injection. Construction goes through Builder, which
 * demands a module, then initialize wires providers in dependency order. The context and names
 * feed DbOpenHelper and AppPreferencesHelper, and the preferences helper feeds the protected API
 * header and AppApiHelper. The database, preferences and API helpers plus the context then feed
 * AppDataManager. Providers wrapped in DoubleCheck build their object on the first get and return
 * that same instance afterwards, so each such object is shared by every caller of this component.
 */
package flexi.movil.client.di.component;

import android.app.Application;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import flexi.movil.client.App;
import flexi.movil.client.App_MembersInjector;
import flexi.movil.client.data.AppDataManager;
import flexi.movil.client.data.AppDataManager_Factory;
import flexi.movil.client.data.DataManager;
import flexi.movil.client.data.db.AppDbHelper;
import flexi.movil.client.data.db.AppDbHelper_Factory;
import flexi.movil.client.data.db.DbHelper;
import flexi.movil.client.data.db.DbOpenHelper;
import flexi.movil.client.data.db.DbOpenHelper_Factory;
import flexi.movil.client.data.network.ApiHeader;
import flexi.movil.client.data.network.ApiHelper;
import flexi.movil.client.data.network.AppApiHelper;
import flexi.movil.client.data.network.AppApiHelper_Factory;
import flexi.movil.client.data.prefs.AppPreferencesHelper;
import flexi.movil.client.data.prefs.AppPreferencesHelper_Factory;
import flexi.movil.client.data.prefs.PreferencesHelper;
import flexi.movil.client.di.module.ApplicationModule;
import flexi.movil.client.di.module.ApplicationModule_ProvideApiHelperFactory;
import flexi.movil.client.di.module.ApplicationModule_ProvideApplicationFactory;
import flexi.movil.client.di.module.ApplicationModule_ProvideContextFactory;
import flexi.movil.client.di.module.ApplicationModule_ProvideDataManagerFactory;
import flexi.movil.client.di.module.ApplicationModule_ProvideDatabaseNameFactory;
import flexi.movil.client.di.module.ApplicationModule_ProvideDbHelperFactory;
import flexi.movil.client.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import flexi.movil.client.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import flexi.movil.client.di.module.ApplicationModule_ProvideProtectedApiHeaderFactory;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Calls the module's context method on every get, with no caching; the database, preferences and
   * data manager bindings all read it.
   */
  private Provider<Context> provideContextProvider;

  private Provider<String> provideDatabaseNameProvider;

  private Provider<DbOpenHelper> dbOpenHelperProvider;

  private Provider<AppDbHelper> appDbHelperProvider;

  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<String> providePreferenceNameProvider;

  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<ApiHeader> provideProtectedApiHeaderProvider;

  private Provider<AppApiHelper> appApiHelperProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private MembersInjector<App> appMembersInjector;

  private Provider<Application> provideApplicationProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that the
   * module is set.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment passes provider fields that are already assigned into the next factory, so the
   * order matters: moving a line above a provider it reads would hand that factory a null field.
   */
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    this.provideDatabaseNameProvider =
        ApplicationModule_ProvideDatabaseNameFactory.create(builder.applicationModule);

    // MembersInjectors.noOp supplies an injector that does nothing, so DbOpenHelper receives only
    // the context and database name; DoubleCheck makes the helper a single shared instance.
    this.dbOpenHelperProvider =
        DoubleCheck.provider(
            DbOpenHelper_Factory.create(
                MembersInjectors.<DbOpenHelper>noOp(),
                provideContextProvider,
                provideDatabaseNameProvider));

    this.appDbHelperProvider =
        DoubleCheck.provider(AppDbHelper_Factory.create(dbOpenHelperProvider));

    // The module's DbHelper binding receives the shared AppDbHelper and is cached again, so every
    // DbHelper request returns the first object it produced.
    this.provideDbHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDbHelperFactory.create(
                builder.applicationModule, appDbHelperProvider));

    this.providePreferenceNameProvider =
        ApplicationModule_ProvidePreferenceNameFactory.create(builder.applicationModule);

    this.appPreferencesHelperProvider =
        DoubleCheck.provider(
            AppPreferencesHelper_Factory.create(
                provideContextProvider, providePreferenceNameProvider));

    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferencesHelperFactory.create(
                builder.applicationModule, appPreferencesHelperProvider));

    // The API header depends on the preferences helper, so it is built after that provider and is
    // also cached after its first creation.
    this.provideProtectedApiHeaderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProtectedApiHeaderFactory.create(
                builder.applicationModule, providePreferencesHelperProvider));

    this.appApiHelperProvider =
        DoubleCheck.provider(AppApiHelper_Factory.create(provideProtectedApiHeaderProvider));

    this.provideApiHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiHelperFactory.create(
                builder.applicationModule, appApiHelperProvider));

    // AppDataManager takes the context and the three interface-typed helpers rather than the
    // concrete ones, so it sees whatever the module returns for DbHelper, PreferencesHelper and
    // ApiHelper.
    this.appDataManagerProvider =
        DoubleCheck.provider(
            AppDataManager_Factory.create(
                provideContextProvider,
                provideDbHelperProvider,
                providePreferencesHelperProvider,
                provideApiHelperProvider));

    this.provideDataManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDataManagerFactory.create(
                builder.applicationModule, appDataManagerProvider));

    // Injection into App draws on the cached DataManager provider, so App and callers of
    // getDataManager share one DataManager.
    this.appMembersInjector = App_MembersInjector.create(provideDataManagerProvider);

    this.provideApplicationProvider =
        ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);
  }

  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Application application() {
    // Not cached: the module's application method runs on each call.
    return provideApplicationProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    // Returns the same instance on every call, since the provider is wrapped in DoubleCheck.
    return provideDataManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // A missing module fails here with an IllegalStateException naming the module class, before
      // any provider is wired.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument fails at once with a NullPointerException from checkNotNull; calling this
      // again replaces the earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
