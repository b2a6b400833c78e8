/*
 * Payment model: one dated account entry with a title, a service name and an amount. It comes from
 * explicit values or from an account-flow row, and PaymentsAdapter groups these entries by day.
 */
package flexi.movil.client.ui.model;

import flexi.movil.client.data.network.model.response.AccountFlowsResponse;
import flexi.movil.client.utils.DateTimeUtils;

public class Payment extends TimeStampItem {
    private String title;
    private String service;
    private double cost;

    /**
     * Parameter order differs from Charge: the timestamp comes before the cost here.
     */
    public Payment(String title, String service, long timestamp, double cost) {
        this.timestamp = timestamp;
        this.title = title;
        this.service = service;
        this.cost = cost;
    }

    /**
     * Same mapping as Charge: the flow type name, item name and sum are copied, and the date text
     * is parsed with the API format.
     */
    public Payment(AccountFlowsResponse.Row row) {
        title = row.getFlowTypeName();
        service = row.getItemName();
        cost = row.getSum();
        timestamp = DateTimeUtils.parseTime(row.getDate(), DateTimeUtils.ApiDateformat);
    }

    public String getTitle() {
        return title;
    }

    public String getService() {
        return service;
    }

    public double getCost() {
        return cost;
    }
}
