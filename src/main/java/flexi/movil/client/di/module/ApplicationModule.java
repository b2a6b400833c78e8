/*
 * Declares the application-wide bindings. It exposes the one Application given to its constructor,
 * both as a qualified Context and as Application. It maps each data-layer interface to its
 * implementation, builds an API header from stored session values, and names the database and
 * preference store. Bindings marked @Singleton are created once per scoped component; the unscoped
 * ones are re-evaluated on each request.
 */
package flexi.movil.client.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import flexi.movil.client.data.AppDataManager;
import flexi.movil.client.data.DataManager;
import flexi.movil.client.data.db.AppDbHelper;
import flexi.movil.client.data.db.DbHelper;
import flexi.movil.client.data.network.ApiHeader;
import flexi.movil.client.data.network.ApiHelper;
import flexi.movil.client.data.network.AppApiHelper;
import flexi.movil.client.data.prefs.AppPreferencesHelper;
import flexi.movil.client.data.prefs.PreferencesHelper;
import flexi.movil.client.di.ApplicationContext;
import flexi.movil.client.di.DatabaseInfo;
import flexi.movil.client.di.PreferenceInfo;
import flexi.movil.client.utils.AppConstants;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    /**
     * Set once in the constructor and returned by both the Context and the Application bindings,
     * so the two always refer to the same object.
     */
    private final Application mApplication;

    public ApplicationModule(Application app) {
        mApplication = app;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    ApiHeader provideProtectedApiHeader(PreferencesHelper preferencesHelper) {
        return new ApiHeader(preferencesHelper.getSessionId(),
                preferencesHelper.getCsrfToken());
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @DatabaseInfo
    String provideDatabaseName() {
        return AppConstants.DB_NAME;
    }

    @Provides
    @Singleton
    DbHelper provideDbHelper(AppDbHelper appDbHelper) {
        return appDbHelper;
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return AppConstants.PREF_NAME;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }
}
