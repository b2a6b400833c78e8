/*
 * Contract for reading and writing the stored CSRF token and session id.
 */
package flexi.movil.client.data.prefs;

public interface PreferencesHelper {
    String getCsrfToken();

    String getSessionId();

    void setCsrfToken(String csrfToken);

    void setSessionId(String sessionId);
}
