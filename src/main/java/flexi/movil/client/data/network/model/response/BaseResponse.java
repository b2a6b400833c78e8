/*
 * Holds the status code and error message that the other reply classes inherit, read from the
 * top-level "status" and "error_message" keys; status reads 0 when absent.
 */
package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose
    @SerializedName("error_message")
    private String errorMessage;

    @Expose
    @SerializedName("status")
    private int status;


    public String getErrorMessage() {
        return errorMessage;
    }

    public int getStatus() {
        return status;
    }
}
