package inappmodel

/**
 * Stands in for firebase-inappmessaging's triggered message (library not served).
 */
class TriggeredMessage(val message: Any?, val triggeringEvent: String?)
