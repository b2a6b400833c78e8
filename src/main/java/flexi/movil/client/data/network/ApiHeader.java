package flexi.movil.client.data.network;

/**
 * Session credentials sent with API requests. One shared instance is kept for the application and
 * updated in place when the session id or CSRF token changes.
 */
public class ApiHeader {

    private String sessionId;

    private String csrfToken;

    public ApiHeader(String sessionId, String csrfToken) {
        this.sessionId = sessionId;
        this.csrfToken = csrfToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }
}
