/*
 * Stores the CSRF token and session id as strings in a private SharedPreferences file whose name
 * is injected, and reads them back as null when unset. One singleton instance wraps the file it
 * opens at construction.
 */
package flexi.movil.client.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import flexi.movil.client.di.ApplicationContext;
import flexi.movil.client.di.PreferenceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    private static final String PREF_KEY_CSRF_TOKEN = "PREF_KEY_CSRF_TOKEN";
    private static final String PREF_KEY_SESSION_ID = "PREF_KEY_SESSION_ID";


    private final SharedPreferences mPrefs;

    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context,
                                @PreferenceInfo String prefFileName) {
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public String getCsrfToken() {
        // Null until setCsrfToken has stored a value, so callers must handle the unset case.
        return mPrefs.getString(PREF_KEY_CSRF_TOKEN, null);
    }

    @Override
    public String getSessionId() {
        return mPrefs.getString(PREF_KEY_SESSION_ID, null);
    }

    @Override
    public void setCsrfToken(String csrfToken) {
        // apply() makes the value readable at once but writes it to disk asynchronously, so a
        // process death right after may lose it.
        mPrefs.edit().putString(PREF_KEY_CSRF_TOKEN, csrfToken).apply();
    }

    @Override
    public void setSessionId(String sessionId) {
        mPrefs.edit().putString(PREF_KEY_SESSION_ID, sessionId).apply();
    }
}
