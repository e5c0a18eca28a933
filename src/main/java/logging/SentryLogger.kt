/*
 * An ILogger that maps each Sentry level to an Android log priority and prints to logcat,
 * formatting the message with its arguments first.
 */
package logging

import android.util.Log
import io.sentry.ILogger
import io.sentry.SentryLevel

/**
 * Sends Sentry's own diagnostics to logcat under the "Sentry" tag.
 */
class SentryLogger : ILogger {
    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        // String.format throws if message has a bad format specifier or too few args.
        Log.println(priority(level), TAG, String.format(message, *args))
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        // Log.getStackTraceString gives an empty string for a null throwable, leaving the message
        // followed by a bare newline.
        Log.println(priority(level), TAG, message + "\n" + Log.getStackTraceString(throwable))
    }

    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        // Formats first, then reuses the throwable overload, so both paths print alike.
        log(level, String.format(message, *args), throwable)
    }

    /**
     * Every level is reported, so filtering is left to logcat.
     */
    override fun isEnabled(level: SentryLevel?): Boolean = true

    private fun priority(level: SentryLevel): Int = when (level) {
        SentryLevel.DEBUG -> Log.DEBUG
        SentryLevel.INFO -> Log.INFO
        SentryLevel.WARNING -> Log.WARN
        SentryLevel.ERROR -> Log.ERROR
        // FATAL goes to ASSERT, the highest logcat priority.
        SentryLevel.FATAL -> Log.ASSERT
    }

    companion object {
        private const val TAG = "Sentry"
    }
}
