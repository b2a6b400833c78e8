/*
 * Carries the body of a service deactivation call: the same msisdn and service pair as an
 * activation request, but without the periodic flag; both fields are set once in the constructor
 * and only read afterwards.
 */
package flexi.movil.client.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class DeactivateServiceRequest {

    @SerializedName("msisdn")
    private String phone;

    @SerializedName("service")
    private String serviceTitle;

    public DeactivateServiceRequest(String phone, String serviceTitle) {
        this.phone = phone;
        this.serviceTitle = serviceTitle;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }
}
