/*
 * Builds every server URL the app calls as a constant by joining the portal host, one of two bases
 * (/api/rest or /api/macro) and a resource path. The host is read from the system property once,
 * when the class initializes, so setting the property later does not change URLs already built.
 */
package flexi.movil.client.data.network;

public final class ApiEndPoint {

    private ApiEndPoint() {
        // This class is not publicly instantiable
    }

    // https://host:port/api/:application/:resource?:options=value

    /**
     * The portal's address; the portal.url setting (a system property) points the app elsewhere.
     */
    private static final String HOST = System.getProperty("portal.url", "https://portal.operator.example");

    /**
     * The REST and macro bases share the same host and differ only in path, so moving HOST moves
     * every endpoint below.
     */
    public static final String API_REST = HOST + "/api/rest";
    public static final String API_MACRO = HOST + "/api/macro";


    /**
     * Login and most calls go through the macro base; only USER_DATA and CUSTOMER_DATA use the
     * REST base.
     */
    public static final String ENDPOINT_LOGIN = API_MACRO+"/login";

    public static final String ALL_SERVICES = API_MACRO+"/get_services";

    public static final String STATS = API_MACRO+"/get_cdr";

    public static final String USER_DATA = API_REST+"/data/user_data";

    public static final String CUSTOMER_DATA = API_REST+"/data/customer";

    public static final String ACCOUNT_FLOWS = API_MACRO+"/get_subscriber_account_flows";

    public static final String INVOICES = API_MACRO+"/customer_invoice_rows_data";

    public static final String ABOUT_NUMBER = API_MACRO+"/get_subscriber_data";

    public static final String ACTIVATE_SERVICE = API_MACRO+"/activate_service";

    public static final String DEACTIVATE_SERVICE = API_MACRO+"/deactivate_service";

    public static final String UPDATE_USER = API_MACRO+"/update_user";

    public static final String CUSTOMER_NUMBERS = API_MACRO+"/get_customer_subscribers";

    public static final String SUBSCRIBER_BALANCE = API_MACRO+"/get_subscriber_balance";
}
