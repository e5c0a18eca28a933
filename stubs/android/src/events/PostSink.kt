// Stands in for the event bus library (greenrobot EventBus, not served): only the members NotificationReceivedHandler calls.
package events

class PostSink {
    /** Latest event of each type, kept for subscribers that register later. */
    val stickyEvents: MutableMap<Class<*>, Any> = HashMap()

    /** No subscriber can register with this stand-in, so nothing receives the event. */
    fun post(event: Any) {}

    companion object {
        private val instance = PostSink()

        @JvmStatic
        fun getInstance(): PostSink = instance
    }
}
