package inappinternal

/**
 * Stands in for firebase-inappmessaging's analytics events manager (library not served).
 */
class AnalyticsEventsManager(val eventsListener: EventsListener) {
    interface EventsListener {
        fun updateEvents(events: Set<String>)
    }
}
