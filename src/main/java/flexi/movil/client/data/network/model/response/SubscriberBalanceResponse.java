package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Balance of one subscriber number. A missing "data" object leaves getData() null.
 */
public class SubscriberBalanceResponse extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * A missing key reads as 0.
         */
        @SerializedName("sum")
        private double sum;

        public double getSum() {
            return sum;
        }
    }

}
