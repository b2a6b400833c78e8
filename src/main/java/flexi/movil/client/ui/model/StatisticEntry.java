/*
 * One usage record from the statistics response: counterpart number, destination name, usage
 * amount, cost, service type and a parsed timestamp.
 */
package flexi.movil.client.ui.model;

import flexi.movil.client.data.network.model.response.StatsResponse;
import flexi.movil.client.utils.DateTimeUtils;

public class StatisticEntry extends TimeStampItem {
    /**
     * Type names published for callers. The constructor copies the row's analytics service type
     * name as received and does not map it onto these constants.
     */
    public static final String TYPE_CALL = "Call";
    public static final String TYPE_CALL_IN = "Call-in";
    public static final String TYPE_DATA = "Data";
    public static final String TYPE_SMS = "SMS";
    public static final String TYPE_SMS_IN = "SMS-in";

    private String companion;
    private String city;
    private int usage;
    private double cost;
    private String type;

    /**
     * The setup time is parsed with the API date format into the timestamp. Revenue becomes the
     * cost and the destination name becomes the city.
     */
    public StatisticEntry(StatsResponse.Row row) {
        city = row.getDestinationName();
        companion = row.getNumberB();
        usage = row.getUsage();
        cost = row.getRevenue();
        timestamp = DateTimeUtils.parseTime(row.getSetupTime(), DateTimeUtils.ApiDateformat);
        type = row.getAnalyticsServiceTypeName();
    }

    public String getCompanion() {
        return companion;
    }

    public String getCity() {
        return city;
    }

    public int getUsage() {
        return usage;
    }

    public double getCost() {
        return cost;
    }

    public String getType() {
        return type;
    }
}
