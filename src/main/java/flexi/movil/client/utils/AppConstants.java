/*
 * Holds app-wide constants: the preference file and database names, a dashboard reload action
 * string, and the status code used for local errors.
 */
package flexi.movil.client.utils;

public final class AppConstants {

    private AppConstants() {
    }

    public static final String PREF_NAME = "flexi_pref";
    public static final String DB_NAME = "flexi.db";
    public static final String ACTION_NEED_TO_RELOAD_DASHBOARD = "action_need_to_reload_dashboard";

    public static final int API_STATUS_CODE_LOCAL_ERROR = 0;
}
