/*
 * Maps a catalogue of services: the "data" key holds a JSON array that Gson reads into an
 * ArrayList of Data entries. Each entry describes one service with its name, type, call, SMS and
 * data volumes, cost, periodic flag and state name. Status and error message come from
 * BaseResponse.
 */
package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllServicesResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public class Data {

        @Expose
        @SerializedName("service_type")
        private String serviceType;

        @Expose
        @SerializedName("volume_call")
        private int volumeCall;

        @Expose
        @SerializedName("volume_sms")
        private int volumeSms;

        @Expose
        @SerializedName("periodic")
        private boolean periodic;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("default_billing_system__name")
        private String defaultBillingSystemName;

        @Expose
        @SerializedName("id")
        private long id;

        @Expose
        @SerializedName("type")
        private String type;

        /**
         * The volumes are ints, so a JSON value beyond the int range makes Gson fail the parse of
         * the whole reply.
         */
        @Expose
        @SerializedName("volume_data")
        private int volumeData;

        /**
         * cost is a double parsed as sent, with no currency or rounding applied here.
         */
        @Expose
        @SerializedName("cost")
        private double cost;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("state__name")
        private String stateName;


        public double getCost() {
            return cost;
        }

        public String getDescription() {
            return description;
        }

        public String getStateName() {
            return stateName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public int getVolumeCall() {
            return volumeCall;
        }

        public int getVolumeSms() {
            return volumeSms;
        }

        public boolean isPeriodic() {
            return periodic;
        }

        public String getName() {
            return name;
        }

        public String getDefaultBillingSystemName() {
            return defaultBillingSystemName;
        }

        public long getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public int getVolumeData() {
            return volumeData;
        }

    }

}
