/*
 * Maps a listing of account flow rows that sit two levels deep, under data, then grid, then rows;
 * getRows() walks that path so callers can skip the wrappers. Each Row holds the subscriber
 * number, flow type, customer, item, point of sale, sales channel, sum, transaction type and date
 * straight from the JSON.
 */
package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountFlowsResponse extends BaseResponse {


    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Throws NullPointerException if the reply has no "data" or no "grid" object, and returns null
     * if "rows" is missing; for {"data":{"grid":{"rows":[]}}} it returns an empty list.
     */
    public List<Row> getRows() {
        return getData().getGrid().getRows();
    }

    public class Grid {

        @SerializedName("rows")
        private List<Row> rows;

        public List<Row> getRows() {
            return rows;
        }
    }

    public class Row {

        @SerializedName("subscriber__number")
        private String subscriberNumber;

        @SerializedName("flow_type__name")
        private String flowTypeName;

        @SerializedName("customer__full_name")
        private String customerFullName;

        @SerializedName("item__name")
        private String itemName;

        @SerializedName("pos__name")
        private String posName;

        @SerializedName("sales_channel__name")
        private String salesChannelName;

        /**
         * sum is a double, so amounts carry binary floating-point rounding; transactionType is an
         * int whose codes are not interpreted here.
         */
        @SerializedName("sum")
        private double sum;

        @SerializedName("transaction_type")
        private int transactionType;

        @SerializedName("date")
        private String date;


        public String getSubscriberNumber() {
            return subscriberNumber;
        }

        public String getCustomerFullName() {
            return customerFullName;
        }

        public String getItemName() {
            return itemName;
        }

        public String getPosName() {
            return posName;
        }

        public String getSalesChannelName() {
            return salesChannelName;
        }

        public double getSum() {
            return sum;
        }

        public int getTransactionType() {
            return transactionType;
        }

        public String getDate() {
            return date;
        }

        public String getFlowTypeName() {
            return flowTypeName;
        }

    }


    public class Data {

        @SerializedName("grid")
        private Grid grid;

        public Grid getGrid() {
            return grid;
        }

    }


}
