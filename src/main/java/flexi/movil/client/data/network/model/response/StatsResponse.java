/*
 * Maps a statistics listing: data holds total_rows and the rows list. Each Row holds one record's
 * numbers A and B, destination, service type, revenue, setup time, usage, pdd, disconnect cause,
 * supplier, switch and call outcome counts. Values are taken as sent, with no totals or rates
 * worked out here. Status and error message come from BaseResponse.
 */
package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatsResponse extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * Read separately from rows, so nothing here ties it to rows.size(); a reply can report
         * more total rows than the list holds.
         */
        @SerializedName("total_rows")
        private int totalRows;

        @SerializedName("rows")
        private List<Row> rows;


        public int getTotalRows() {
            return totalRows;
        }

        public List<Row> getRows() {
            return rows;
        }

    }

    public class Row {

        @SerializedName("customer__full_name")
        private String customerFullName;

        @SerializedName("destination__name")
        private String destinationName;

        @SerializedName("number_a")
        private String numberA;

        @SerializedName("number_b")
        private String numberB;

        @SerializedName("analytics_service_type__name")
        private String analyticsServiceTypeName;

        /**
         * revenue and pdd are doubles and usage is an int; their units are whatever the server
         * sends.
         */
        @SerializedName("revenue")
        private double revenue;

        /**
         * setupTime stays a string; parsing it into a date is left to callers.
         */
        @SerializedName("setup_time")
        private String setupTime;

        @SerializedName("softswitch__name")
        private String softswitchName;

        @SerializedName("usage")
        private int usage;

        @SerializedName("pdd")
        private double pdd;

        @SerializedName("disconnect_cause__name")
        private String disconnectCauseName;

        /**
         * The four call outcome counters are separate ints with no total field, so any total must
         * be summed from them; for example 8, 1, 0 and 1 give 10.
         */
        @SerializedName("count_answered_calls")
        private int countAnsweredCalls;

        @SerializedName("count_no_answer")
        private int countNoAnswer;

        @SerializedName("count_terminal_reject")
        private int countTerminalReject;

        @SerializedName("count_user_busy")
        private int countUserBusy;

        @SerializedName("supplier__name")
        private String supplierName;





        public double getRevenue() {
            return revenue;
        }

        public String getSoftswitchName() {
            return softswitchName;
        }

        public String getCustomerFullName() {
            return customerFullName;
        }

        public String getSetupTime() {
            return setupTime;
        }

        public int getCountAnsweredCalls() {
            return countAnsweredCalls;
        }

        public String getNumberA() {
            return numberA;
        }

        public String getNumberB() {
            return numberB;
        }

        public int getUsage() {
            return usage;
        }

        public double getPdd() {
            return pdd;
        }

        public int getCountNoAnswer() {
            return countNoAnswer;
        }

        public int getCountTerminalReject() {
            return countTerminalReject;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public int getCountUserBusy() {
            return countUserBusy;
        }

        public String getDisconnectCauseName() {
            return disconnectCauseName;
        }

        public String getAnalyticsServiceTypeName() {
            return analyticsServiceTypeName;
        }

        public String getSupplierName() {
            return supplierName;
        }
    }


}
