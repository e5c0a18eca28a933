package inappinternal

/**
 * Stands in for a firebase-inappmessaging holder of a deferred dependency (library not served).
 */
class DeferredHolder {
    var instance: Any? = null
}
