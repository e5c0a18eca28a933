/*
 * Logs under a fixed tag; Kotlin's toString turns a null response into "null".
 */
package app.core

import android.util.Log
import com.google.gson.JsonObject

/**
 * Logs a response that could not be parsed, together with the parse failure.
 */
fun reportJsonException(exception: Exception, response: JsonObject?) {
    Log.e("reportJsonException", response.toString(), exception)
}
