package app.handler

import android.os.Handler

/**
 * Stands in for kotlinx-coroutines-android's HandlerContext, whose handler is not public: the
 * main-thread dispatcher whose handler a cancelled delay removes its runnable from.
 */
class HandlerWrapper(val handler: Handler)
