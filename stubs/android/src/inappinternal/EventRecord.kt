package inappinternal

/**
 * Stands in for a firebase-inappmessaging stored event record (library not served).
 */
class EventRecord
