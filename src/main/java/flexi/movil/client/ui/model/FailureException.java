/*
 * Unchecked wrapper that keeps the underlying cause and tags it with an ExceptionType, so callers
 * can branch on the type.
 */
package flexi.movil.client.ui.model;

public class FailureException extends RuntimeException {
    private ExceptionType type;

    public FailureException(ExceptionType type, Throwable throwable) {
        super(throwable);

        this.type = type;
    }

    public ExceptionType getType() {
        return type;
    }
}
