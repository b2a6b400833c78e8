/*
 * Maps a list of invoices: the "data" array becomes Invoice records with period, amount, paid flag
 * and party names, all taken as sent. Status and error message come from BaseResponse.
 */
package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoicesResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<Invoice> data;

    public ArrayList<Invoice> getData() {
        return data;
    }

    public class Invoice {

        /**
         * year and month are ints, and monthIso is a separate text field; nothing here derives one
         * from the other or checks that they agree.
         */
        @Expose
        @SerializedName("year")
        private int year;

        @Expose
        @SerializedName("customer__document")
        private String customerDocument;

        @Expose
        @SerializedName("month")
        private int month;

        @Expose
        @SerializedName("date")
        private String date;

        @Expose
        @SerializedName("item_name")
        private String itemName;

        /**
         * sum is a double, so totals built from several invoices may show floating-point rounding,
         * for example 0.1 + 0.2 giving 0.30000000000000004.
         */
        @Expose
        @SerializedName("sum")
        private double sum;

        @Expose
        @SerializedName("distributor__full_name")
        private String distributorFullName;

        @Expose
        @SerializedName("customer__full_name")
        private String customerFullName;

        @Expose
        @SerializedName("subscriber__number")
        private String subscriberNumber;

        /**
         * A missing "paid" key reads as false, the same as an unpaid invoice.
         */
        @Expose
        @SerializedName("paid")
        private boolean paid;

        @Expose
        @SerializedName("number")
        private String number;

        @Expose
        @SerializedName("month_iso")
        private String monthIso;



        public double getSum() {
            return sum;
        }

        public String getItemName() {
            return itemName;
        }

        public int getMonth() {
            return month;
        }

        public String getSubscriberNumber() {
            return subscriberNumber;
        }

        public String getMonthIso() {
            return monthIso;
        }

        public boolean isPaid() {
            return paid;
        }

        public String getCustomerFullName() {
            return customerFullName;
        }

        public String getNumber() {
            return number;
        }

        public int getYear() {
            return year;
        }

        public String getDistributorFullName() {
            return distributorFullName;
        }

        public String getDate() {
            return date;
        }

        public String getCustomerDocument() {
            return customerDocument;
        }

    }

}
