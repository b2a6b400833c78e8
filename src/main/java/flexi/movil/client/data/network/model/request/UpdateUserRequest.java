/*
 * Builds the body of a user profile update, turning each empty argument into null; under Gson's
 * default settings null fields are left out of the JSON, so only filled-in values reach the
 * server.
 */
package flexi.movil.client.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class UpdateUserRequest {

    @SerializedName("username")
    private String username;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("first_surname")
    private String firstSurname;

    @SerializedName("address_country")
    private String country;

    @SerializedName("address_city")
    private String city;

    @SerializedName("address_street")
    private String street;

    @SerializedName("address_zip")
    private String zipCode;




    /**
     * Every argument must be non-null, because isEmpty() on a null throws NullPointerException;
     * for example zipCode "" becomes null and is not sent, while a non-empty street is kept as
     * given.
     */
    public UpdateUserRequest(String username, String firstName, String firstSurname, String country, String city, String street, String zipCode) {

        this.username = (username.isEmpty()) ? null : username;
        this.firstName = (firstName.isEmpty()) ? null : firstName;
        this.firstSurname = (firstSurname.isEmpty()) ? null : firstSurname;
        this.country = (country.isEmpty()) ? null : country;
        this.city = (city.isEmpty()) ? null : city;
        this.street = (street.isEmpty()) ? null : street;
        this.zipCode = (zipCode.isEmpty()) ? null : zipCode;

    }

    /**
     * Leaves firstName and firstSurname null, so with default Gson settings the name keys are
     * omitted and only username and address values can be sent.
     */
    public UpdateUserRequest(String username, String country, String city, String street, String zipCode) {

        this.username = (username.isEmpty()) ? null : username;
        this.country = (country.isEmpty()) ? null : country;
        this.city = (city.isEmpty()) ? null : city;
        this.street = (street.isEmpty()) ? null : street;
        this.zipCode = (zipCode.isEmpty()) ? null : zipCode;

    }
}
