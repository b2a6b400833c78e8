/*
 * Says which chip page a key list belongs to; toString gives each constant's lowercase name.
 */
package flexi.movil.client.ui.stats;

public enum FilterCategory {
    PERIOD{
        @Override
        public String toString() {
            return "period";
        }
    },
    TYPE{
        @Override
        public String toString() {
            return "type";
        }
    };
}
