/*
 * Three constants, COPY, RETRY and DELETE, with no fields or behaviour of their own.
 */
package messaging.ui;

public enum MessageAction {
    COPY, RETRY, DELETE;
}
