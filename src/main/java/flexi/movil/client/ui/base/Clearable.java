package flexi.movil.client.ui.base;

/**
 * A list adapter that can drop all its rows.
 */
public interface Clearable {

    void clear();
}
