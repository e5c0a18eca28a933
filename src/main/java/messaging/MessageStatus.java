package messaging;

/** Identifies the state of a sent message. */
public enum MessageStatus {
    PENDING,
    DELIVERED,
    FAILED,
    /**
     * Failure after which no further send attempt is expected.
     */
    FAILED_NO_RETRY,
}
