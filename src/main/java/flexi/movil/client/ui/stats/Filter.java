/*
 * Holds one chosen statistics period and call type, copied between the filter sheet and the stats
 * screen; it is empty while either field is null.
 */
package flexi.movil.client.ui.stats;

public class Filter {
    StatsFilterPeriod period;
    StatsFilterType type;
    public Filter() {}

    public Filter(Filter other){
        this.period=other.period;
        this.type=other.type;
    }

    public boolean isEmpty() {
        return period==null||type==null;
    }

    public boolean equals(Filter filter) {
        return period.equals(filter.period)&&type.equals(filter.type);
    }
}
