package flexi.movil.client.ui.model;

/**
 * Two billing modes for a number, PREPAY and POSTPAID, taken from the subscriber data.
 */
public enum PaymentType {
    PREPAY, POSTPAID;
}
