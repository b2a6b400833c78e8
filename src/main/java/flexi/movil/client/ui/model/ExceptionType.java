package flexi.movil.client.ui.model;

/**
 * Failure categories that a FailureException carries: API, NOT_INTERNET and UNKNOWN.
 */
public enum ExceptionType {
    API, NOT_INTERNET, UNKNOWN;
}
