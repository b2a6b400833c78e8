package flexi.movil.client;

import android.app.Application;
import android.content.Context;

import com.androidnetworking.AndroidNetworking;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.di.component.ApplicationComponent;
import flexi.movil.client.di.component.DaggerApplicationComponent;
import flexi.movil.client.di.module.ApplicationModule;
import flexi.movil.client.utils.ColorHelper;
import flexi.movil.client.utils.LocaleHelper;

import javax.inject.Inject;

/**
 * The application: keeps the application component that every screen's component depends on.
 */
public class App extends Application {

    /**
     * Set first in onCreate, so code without a Context of its own can read resources and settings.
     */
    public static Context context;

    @Inject
    DataManager mDataManager;

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        AndroidNetworking.initialize(getApplicationContext());
        LocaleHelper.initAppLanguage();
        ColorHelper.initColors(this);

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }
}
