/*
 * Enumerates six connection states, from connecting through failed, disconnected and unreachable.
 */
package messaging;

public enum ConnectionState {
    CONNECTING,

    CONNECTED,

    RECONNECTING,

    FAILED,

    DISCONNECTED,

    UNREACHABLE,
}
