/*
 * Builds a Handler on the main looper once, when the companion object first initializes, and
 * passes it to e_2. From API 28 it reflectively calls Handler.createAsync. Below that it tries the
 * hidden three-argument constructor with async set to true.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.handler.e_2

abstract class MainThreadHandler {

    companion object {

        @JvmField
        val defaultMode: Int = 0

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds the main-thread handler wrapper; a failure leaves it null
            runCatching {
                e_2(createMainHandler(Looper.getMainLooper()))
            }.getOrNull()
        }
        // ===== Main thread creation =====

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(
                        looper,
                        null,
                        true
                    )
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
    }
}
