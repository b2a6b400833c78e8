/*
 * Abstract base for dated items; subclasses write the protected timestamp directly.
 */
package flexi.movil.client.ui.model;

public abstract class TimeStampItem {
    protected long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
