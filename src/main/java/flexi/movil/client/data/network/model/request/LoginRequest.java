package flexi.movil.client.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for signing in; Gson writes the login under "username".
 */
public class LoginRequest {

    @Expose
    @SerializedName("username")
    private String login;

    @Expose
    @SerializedName("password")
    private String password;

    public LoginRequest(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
