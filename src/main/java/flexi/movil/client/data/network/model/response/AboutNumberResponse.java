/*
 * Maps the reply that describes one phone number: Gson fills data with a Subscriber record and a
 * list of ActiveService entries, and status and error message come from BaseResponse. Subscriber
 * keeps ids and names as sent, with one derived value, the payment type, worked out from the
 * payment type name on each call. Fields absent from the JSON keep Java defaults: 0 for numbers,
 * false for booleans and null for strings and the list.
 */
package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import flexi.movil.client.ui.model.PaymentType;

import java.util.List;

public class AboutNumberResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One subscriber line; ids are longs except tarifPlanId, which is an int, and the created and
     * modified stamps stay as unparsed strings.
     */
    public class Subscriber {

        @SerializedName("number")
        private String number;

        @SerializedName("product_id")
        private long productId;

        @SerializedName("state_id")
        private long stateId;

        @SerializedName("state__name")
        private String stateName;

        @SerializedName("id")
        private long id;

        /**
         * Has no plain getter; it is read only through getPaymentType().
         */
        @SerializedName("payment_type__name")
        private String paymentTypeName;

        @SerializedName("tariff_plan_id")
        private int tarifPlanId;

        @SerializedName("tariff_plan__name")
        private String tarifPlanName;

        @SerializedName("invoice_period_id")
        private long invoicePeriodId;

        @SerializedName("invoice_period__name")
        private String invoicePeriodName;

        @SerializedName("customer_id")
        private long customerId;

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
        private String modifierUserName;

        @SerializedName("created")
        private String created;

        @SerializedName("modified")
        private String modifiedDateTime;


        public String getModifierUserName() {
            return modifierUserName;
        }

        public String getNumber() {
            return number;
        }

        public String getCreated() {
            return created;
        }

        public long getInvoicePeriodId() {
            return invoicePeriodId;
        }

        public String getCreatorUsername() {
            return creatorUsername;
        }

        public long getProductId() {
            return productId;
        }

        public int getTarifPlanId() {
            return tarifPlanId;
        }

        public long getCustomerId() {
            return customerId;
        }

        public String getStateName() {
            return stateName;
        }

        public long getDistributorId() {
            return distributorId;
        }

        public String getPosName() {
            return posName;
        }

        public String getTarifPlanName() {
            return tarifPlanName;
        }

        public String getModifiedDateTime() {
            return modifiedDateTime;
        }

        public String getDistributorFullName() {
            return distributorFullName;
        }

        public long getId() {
            return id;
        }

        public long getCustomerAccountBalanceId() {
            return customerAccountBalanceId;
        }

        public String getInvoicePeriodName() {
            return invoicePeriodName;
        }

        public String getCustomerFullName() {
            return customerFullName;
        }

        public long getStateId() {
            return stateId;
        }

        public long getPosId() {
            return posId;
        }

        public String getCustomerAccountBalanceNumber() {
            return customerAccountBalanceNumber;
        }

        public long getCreatorId() {
            return creatorId;
        }

        public long getModifierId() {
            return modifierId;
        }

        /**
         * Maps the raw name by exact, case-sensitive match: "Prepay" gives PREPAY and "Postpaid"
         * gives POSTPAID. Any other text, for instance "postpaid" or "Prepaid", falls to PREPAY,
         * and a null name throws NullPointerException, because a switch on a null String does.
         */
        public PaymentType getPaymentType(){

            switch (paymentTypeName){
                case "Prepay":
                    return PaymentType.PREPAY;

                case "Postpaid":
                    return PaymentType.POSTPAID;

                default:
                    return PaymentType.PREPAY;
            }

        }

    }

    /**
     * One service active on the number; value and the voice, SMS and data values are numeric
     * fields read as sent, while activated and validTo remain strings, so callers parse any dates
     * themselves.
     */
    public class ActiveService {

        @SerializedName("value")
        private long value;

        @SerializedName("activated")
        private String activated;

        @SerializedName("service_id")
        private long serviceId;

        @SerializedName("service__name")
        private String serviceName;

        @SerializedName("value_voice")
        private int valueVoice;

        @SerializedName("valid_to")
        private String validTo;

        @SerializedName("value_sms")
        private int valueSms;

        /**
         * valueData is a long, but valueVoice and valueSms are ints, so a value beyond the int
         * range in "value_voice" or "value_sms" makes Gson fail the whole parse.
         */
        @SerializedName("value_data")
        private long valueData;


        public String getServiceName() {
            return serviceName;
        }

        public String getValidTo() {
            return validTo;
        }

        public String getActivated() {
            return activated;
        }

        public long getServiceId() {
            return serviceId;
        }

        public long getValue() {
            return value;
        }

        public long getValueData() {
            return valueData;
        }

        public int getValueSms() {
            return valueSms;
        }

        public int getValueVoice() {
            return valueVoice;
        }

    }

    /**
     * Wrapper under the "data" key; activeServicesList is null rather than empty when
     * "active_services" is missing, and subscriber is null when "subscriber" is missing, so
     * callers must check before use.
     */
    public class Data {

        @SerializedName("subscriber")
        private Subscriber subscriber;

        @SerializedName("active_services")
        private List<ActiveService> activeServicesList;

        public List<ActiveService> getActiveServicesList() {
            return activeServicesList;
        }

        public Subscriber getSubscriber() {
            return subscriber;
        }
    }

}
