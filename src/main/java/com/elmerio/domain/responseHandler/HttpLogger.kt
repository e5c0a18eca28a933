/*
 * Collects HttpLoggingInterceptor lines into one buffer per call and pretty-prints JSON bodies.
 * Once the response end marker arrives, it writes the buffer to Logcat in pieces of 4000
 * characters.
 */
package com.elmerio.domain.responseHandler

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    private val mMessage = StringBuilder()
    override fun log(message: String) {
        var message = message
        // Any request-start line except "--> END" resets the buffer, so lines from a previous call
        // are dropped.
        if (message.contains("-->")) {
            if (!message.contains("--> END")) {
                mMessage.clear()
            }
        }
        if (message.startsWith("--> POST")) {
            mMessage.setLength(0)
        }
        // Let me pretty print JSON log response.
        if (message.startsWith("{") && message.endsWith("}") ||
            message.startsWith("[") && message.endsWith("]")
        ) {
            message = JsonUtil.formatJson(JsonUtil.decodeUnicode(message))
        }
        try {
            mMessage.append(
                """
                $message
                
                """.trimIndent()
            )

            // Only the response end marker flushes, and request end markers just append.
            if (message.startsWith("<-- END HTTP")) {
                logLargeString(mMessage.toString())
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            logLargeString(e.message.toString())
        }
    }
}

fun logLargeString(str: String) {
    // Recurses on the remainder, so a 9000-character string logs as 4000, 4000 and 1000.
    if (str.length >= 4000) {
        Log.d("response", str.substring(0, 4000))
        logLargeString(str.substring(4000))
    } else Log.d("response", str)
}
