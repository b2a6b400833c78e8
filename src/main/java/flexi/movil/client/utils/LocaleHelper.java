/*
 * Keeps the app language in the default shared preferences and applies it to the app's resources.
 * initAppLanguage reads the saved code, English by default, and applies it again. setAppLanguage
 * both updates the resource configuration and saves the code. Every method reads App.context,
 * which must be set before any call.
 */
package flexi.movil.client.utils;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import flexi.movil.client.App;

import java.util.Locale;

public class LocaleHelper {

    public static final String EN = "en";
    public static final String ES = "es";
    private static final String SELECTED_LANGUAGE = "selected_language";

    public static void initAppLanguage() {
        String lang = getAppLanguage();
        setAppLanguage(lang);
    }

    public static String getAppLanguage() {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(App.context);
        return shared.getString(SELECTED_LANGUAGE, EN);
    }

    public static void setAppLanguage(String language) {
        Resources res = App.context.getResources();

        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();

        Configuration conf = res.getConfiguration();
        // The code is lowercased for the Locale but stored exactly as passed.
        conf.setLocale(new Locale(language.toLowerCase()));
        res.updateConfiguration(conf, dm);

        // save language into SharedPreferences
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.context).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
    }

    public static Locale getAppLocale() {
        // Reads preferences on every call, so a newly saved language takes effect here at once.
        return new Locale(getAppLanguage());
    }
}
