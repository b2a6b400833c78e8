/*
 * Maps the login reply: data carries the session id and CSRF token as strings, along with the
 * user, customer and subscriber ids and the user's group names. Status and error message come from
 * BaseResponse.
 */
package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {

    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly as
     * well as through getData().
     */
    @Expose
    @SerializedName("data")
    Data data;

    public Data getData() {
        return data;
    }


    public class Data {

        @Expose
        @SerializedName("csrftoken")
        private String csrfToken;

        @Expose
        @SerializedName("customer_id")
        private long customerId;

        @SerializedName("customer__fiscal_id")
        private String fiscalId;

        @Expose
        @SerializedName("sessionid")
        private String sessionId;

        @Expose
        @SerializedName("subscriber_id")
        private long subscriberId;

        @Expose
        @SerializedName("user_groups")
        private String[] userGroups;

        @Expose
        @SerializedName("user_id")
        private long userId;


        public long getCustomerId() {
            return customerId;
        }

        public long getUserId() {
            return userId;
        }

        /**
         * Returns the parsed array itself, so a caller that changes an element changes what later
         * callers see; null if "user_groups" is absent.
         */
        public String[] getUserGroups() {
            return userGroups;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getCsrfToken() {
            return csrfToken;
        }

        public long getSubscriberId() {
            return subscriberId;
        }

        public String getFiscalId() {
            return fiscalId;
        }
    }


}
