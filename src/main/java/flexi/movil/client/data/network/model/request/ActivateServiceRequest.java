/*
 * Carries the body of a service activation call: Gson writes phone under "msisdn", serviceTitle
 * under "service" and isPeriodic under "periodic", and the getters return the same values
 * unchanged.
 */
package flexi.movil.client.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class ActivateServiceRequest {

    @SerializedName("msisdn")
    private String phone;

    @SerializedName("service")
    private String serviceTitle;

    /**
     * A primitive, so it is always written as true or false, even when null fields are dropped.
     */
    @SerializedName("periodic")
    private boolean isPeriodic;


    public ActivateServiceRequest(String phone, String serviceTitle, boolean isPeriodic) {
        this.phone = phone;
        this.serviceTitle = serviceTitle;
        this.isPeriodic = isPeriodic;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public boolean isPeriodic() {
        return isPeriodic;
    }
}
