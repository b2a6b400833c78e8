package flexi.movil.client.di.component;

import android.app.Application;
import android.content.Context;

import dagger.Component;

import flexi.movil.client.App;
import flexi.movil.client.data.DataManager;
import flexi.movil.client.di.ApplicationContext;
import flexi.movil.client.di.module.ApplicationModule;

import javax.inject.Singleton;

/**
 * A component whose lifetime is the life of the application.
 */


@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    // Exposed to sub-graphs.
    @ApplicationContext
    Context context();

    // Only these provision methods reach dependent components such as ActivityComponent; a binding
    // from ApplicationModule that is not listed here cannot be injected in activities.
    Application application();

    // Lets activity-scoped objects receive the singleton DataManager.
    DataManager getDataManager();

    void inject(App app);

}
