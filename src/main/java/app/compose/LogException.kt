/*
 * Top-level logging helper under a fixed tag.
 */
package app.compose

import android.util.Log

/**
 * Logs a caught exception; message and cause are optional context.
 */
fun logException(throwable: Throwable, message: String = "exception", cause: Throwable? = null) {
    // When a cause is given, it is logged in place of throwable.
    Log.e("logException", message, cause ?: throwable)
}
