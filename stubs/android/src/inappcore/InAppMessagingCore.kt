package inappcore

/**
 * Stands in for firebase-inappmessaging's core (library not served): the registered display and
 * the shared dependencies callbacks are built from.
 */
class InAppMessagingCore(val display: Display?, val callbacksFactory: CallbacksFactory) {
    interface Display {
        fun displayMessage(message: Any?, callbacks: Any?)
    }

    class CallbacksFactory(
        val impressionStorage: Any?,
        val clock: Any?,
        val schedulers: Any?,
        val rateLimiter: Any?,
        val campaignCache: Any?,
        val rateLimit: Any?,
        val metricsLogger: Any?,
        val dataChangeListener: Any?,
    )
}
