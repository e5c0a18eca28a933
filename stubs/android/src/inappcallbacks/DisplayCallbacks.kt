package inappcallbacks

/**
 * Stands in for firebase-inappmessaging's display callbacks (library not served): the factory's
 * dependencies with the message and its triggering event.
 */
class DisplayCallbacks(
    val impressionStorage: Any?,
    val clock: Any?,
    val schedulers: Any?,
    val rateLimiter: Any?,
    val campaignCache: Any?,
    val rateLimit: Any?,
    val metricsLogger: Any?,
    val dataChangeListener: Any?,
    val message: Any?,
    val trigger: Any?,
)
