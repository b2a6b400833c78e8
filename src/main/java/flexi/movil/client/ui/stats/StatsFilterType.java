/*
 * Call types to filter by, each returning a lowercase name from getType; the key lists follow this
 * order.
 */
package flexi.movil.client.ui.stats;

public enum StatsFilterType {
    ALL("all"),
    VOICE("voice"),
    SMS("sms"),
    DATA("data");

    private String type;
    StatsFilterType(String type){
        this.type=type;
    }
    public String getType(){
        return type;
    }

}
