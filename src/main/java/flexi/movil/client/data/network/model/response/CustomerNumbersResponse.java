/*
 * Maps a list of subscriber number records: the JSON "data" array becomes the numbers list, each
 * entry a Data record with the line's ids, the matching display names, and its created and
 * modified stamps. Entries are read as sent, with no sorting, filtering or derived values. Status
 * and error message come from BaseResponse.
 */
package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerNumbersResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<Data> numbers;

    public ArrayList<Data> getNumbers() {
        return numbers;
    }

    /**
     * Uses the same keys as AboutNumberResponse.Subscriber except "payment_type__name", and
     * tariffPlanId here is a long where that class uses an int.
     */
    public class Data {

        @SerializedName("number")
        private String number;

        @SerializedName("product_id")
        private long productId;

        @SerializedName("state_id")
        private long stateId;

        @SerializedName("state__name")
        private String stateName;

        /**
         * id is the record's own key, separate from customerId and productId; a missing value
         * reads as 0, which callers cannot tell apart from a real 0.
         */
        @SerializedName("id")
        private long id;

        @SerializedName("tariff_plan_id")
        private long tariffPlanId;

        @SerializedName("tariff_plan__name")
        private String tariffPlanName;

        @SerializedName("invoice_period_id")
        private long invoicePeriodId;

        @SerializedName("invoice_period__name")
        private String invoicePeriodName;

        @SerializedName("customer_id")
        private long customerId;

        /**
         * customerAccountBalanceId and customerAccountBalanceNumber both come from the server as
         * given; nothing here checks that they refer to the same account.
         */
        @SerializedName("customer_account_balance_id")
        private long customerAccountBalanceId;

        @SerializedName("customer_account_balance__number")
        private String customerAccountBalanceNumber;

        @SerializedName("customer__full_name")
        private String customerFullName;

        @SerializedName("distributor_id")
        private long distributorId;

        @SerializedName("distributor__full_name")
        private String distributorFullName;

        @SerializedName("pos_id")
        private long posId;

        @SerializedName("pos__name")
        private String posName;

        @SerializedName("creator_id")
        private long creatorId;

        @SerializedName("creator__username")
        private String creatorUsername;

        @SerializedName("modifier_id")
        private long modifierId;

        @SerializedName("modifier__username")
        private String modifierUsername;

        /**
         * created and modified are kept as raw strings, so any date formatting or comparison
         * happens in the caller.
         */
        @SerializedName("created")
        private String created;

        @SerializedName("modified")
        private String modified;

        public String getCustomerFullName() {
            return customerFullName;
        }

        public String getModified() {
            return modified;
        }

        public String getCustomerAccountBalanceNumber() {
            return customerAccountBalanceNumber;
        }

        public long getTariffPlanId() {
            return tariffPlanId;
        }

        public long getPosId() {
            return posId;
        }

        public long getId() {
            return id;
        }

        public long getCreatorId() {
            return creatorId;
        }

        public String getNumber() {
            return number;
        }

        public String getCreated() {
            return created;
        }

        public String getCreatorUsername() {
            return creatorUsername;
        }

        public String getPosName() {
            return posName;
        }

        public long getModifierId() {
            return modifierId;
        }

        public String getDistributorFullName() {
            return distributorFullName;
        }

        public long getCustomerAccountBalanceId() {
            return customerAccountBalanceId;
        }

        public String getInvoicePeriodName() {
            return invoicePeriodName;
        }

        public long getDistributorId() {
            return distributorId;
        }

        public String getTariffPlanName() {
            return tariffPlanName;
        }

        public String getStateName() {
            return stateName;
        }

        public long getInvoicePeriodId() {
            return invoicePeriodId;
        }

        public long getCustomerId() {
            return customerId;
        }

        public String getModifierUsername() {
            return modifierUsername;
        }

        public long getProductId() {
            return productId;
        }

        public long getStateId() {
            return stateId;
        }
    }

}
