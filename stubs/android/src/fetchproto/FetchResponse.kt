package fetchproto

/**
 * Stands in for firebase-inappmessaging's fetch response proto (library not served).
 */
interface FetchResponse {
    fun messages(): List<Any?>
    fun expirationMillis(): Long
}
