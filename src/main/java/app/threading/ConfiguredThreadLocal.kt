/*
 * Gives each thread its own instance of an object chosen by kind. The choices are date formats, an
 * executor or dispatcher tied to the thread's Looper, reusable graphics objects, a float array or
 * a string builder. ThreadLocal calls initialValue once per thread on its first get, so objects
 * that are not thread-safe, such as SimpleDateFormat, are never shared between threads.
 */
package app.threading

import app.handlers.HandlerExecutor
import app.util.ViewUtils

import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import androidx.compose.ui.platform.r0_2

import java.text.SimpleDateFormat
import java.util.Locale

/** Thread-local whose initial value is picked by [kind]. */
class ConfiguredThreadLocal(val kind: Int) : ThreadLocal<Any?>() {
    /**
     * Kind 0 gives a colon-separated date, kind 1 a time, and any other kind both. Locale.US keeps
     * the output independent of the device locale.
     */
    fun createFormat() = SimpleDateFormat(
        when (kind) {
            0 -> "yyyy:MM:dd"
            1 -> "HH:mm:ss"
            else -> "yyyy:MM:dd HH:mm:ss"
        }, Locale.US
    )

    public override fun initialValue(): Any? = when (kind) {
        0 -> createFormat()
        1 -> createFormat()
        2 -> createFormat()

        // Result depends on the thread's Looper. Other Looper threads get an executor posting to
        // their own Handler. A thread without a Looper gets null, which is then kept for that
        // thread.
        3 -> {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                com.bumptech.glide.c_2.P()
            } else if (Looper.myLooper() != null) {
                val myLooper = android.os.Looper.myLooper()!!
                val handler = Handler(myLooper)
                HandlerExecutor(handler)
            } else {
                null
            }
        }

        // Requires a Looper; otherwise the first get on this thread throws IllegalStateException.
        4 -> {
            val choreographer = Choreographer.getInstance()
            val looper = Looper.myLooper()
                ?: throw IllegalStateException("no Looper on this thread")
            val handler = ViewUtils.createAsync(looper)
            val mainDispatcher = r0_2(choreographer, handler)
            val dispatcher = mainDispatcher + mainDispatcher.v
            dispatcher
        }

        5 -> PathMeasure()

        6 -> Path()

        7 -> Path()
        // A zero-filled array of four floats.
        8 -> FloatArray(4)
        else -> StringBuilder("Picasso-")
    }
}
