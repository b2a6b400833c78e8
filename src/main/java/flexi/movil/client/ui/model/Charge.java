/*
 * Charge model: one dated account entry with a title, a service name and a cost. It is built
 * either from explicit values or from an account-flow row, and its timestamp is kept in the
 * inherited field.
 */
package flexi.movil.client.ui.model;

import flexi.movil.client.data.network.model.response.AccountFlowsResponse;
import flexi.movil.client.utils.DateTimeUtils;

public class Charge extends TimeStampItem {
    private String title;
    private String service;
    private double cost;

    public Charge(String title, String service, double cost, long timestamp) {
        this.title = title;
        this.service = service;
        this.cost = cost;
        this.timestamp = timestamp;
    }

    /**
     * The flow type name becomes the title and the item name becomes the service. The row's date
     * text is parsed with the API date format into the timestamp.
     */
    public Charge(AccountFlowsResponse.Row row) {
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
