/*
 * Maps customer profile data nested as response, then data, a list of records with email, address
 * parts and names; unlike the other reply classes here it does not extend BaseResponse, so it
 * carries no status or error message.
 */
package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerDataResponse {

    @SerializedName("response")
    private Response response;

    /**
     * Shortcut to response.data; throws NullPointerException when the top-level "response" key is
     * missing and returns null when "data" is absent.
     */
    public List<Data> getData() {
        return response.getData();
    }

    public class Response {

        @SerializedName("data")
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }
    }

    public class Data {

        @SerializedName("email")
        private String email;

        /**
         * City and country arrive under "__name" keys, while UpdateUserRequest sends plain
         * "address_city" and "address_country" values.
         */
        @SerializedName("address_city__name")
        private String addressCityName;

        @SerializedName("address_country__name")
        private String addressCountryName;

        @SerializedName("address_zip")
        private String addressZip;

        @SerializedName("address_street")
        private String addressStreet;

        @SerializedName("first_name")
        private String firstName;

        @SerializedName("first_surname")
        private String firstSurname;


        public String getEmail() {
            return email;
        }

        public String getAddressCityName() {
            return addressCityName;
        }

        public String getAddressCountryName() {
            return addressCountryName;
        }

        public String getAddressZip() {
            return addressZip;
        }

        public String getAddressStreet() {
            return addressStreet;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getFirstSurname() {
            return firstSurname;
        }

    }
}
