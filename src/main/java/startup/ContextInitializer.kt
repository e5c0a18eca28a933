/*
 * A process-wide holder for one context; it reads null until init has run.
 */
package startup

import android.content.Context

/**
 * Holds the localized application context so code without a context of its own can reach
 * resources in the app's language.
 */
object ContextInitializer {
    /**
     * Volatile, so a context stored on one thread is seen by readers on other threads.
     */
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context
    }
}
