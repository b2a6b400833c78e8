/*
 * The four statistics periods; FilterFragment indexes its period key list by these ordinals, so
 * their order matters.
 */
package flexi.movil.client.ui.stats;

public enum StatsFilterPeriod {
    TODAY,
    THIS_WEEK,
    THIS_MONTH,
    PREVIOUS_MONTH
}
