package inappcore

/**
 * Stands in for firebase-inappmessaging's trigger condition proto (library not served).
 */
interface TriggerCondition {
    fun event(): Event

    interface Event {
        fun name(): String
    }
}
