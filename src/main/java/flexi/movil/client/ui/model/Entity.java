/*
 * Abstract base that gives subclasses a long id, which they assign directly through the protected
 * field.
 */
package flexi.movil.client.ui.model;

public abstract class Entity {
    protected long id;

    public long getId() {
        return id;
    }

}
