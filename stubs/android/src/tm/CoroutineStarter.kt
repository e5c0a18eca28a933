package tm

import lo.Continuation2
import lo.asContinuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Stands in for kotlinx.coroutines' DelayKt.delay as compiled code calls it: with the caller's
 * continuation, returning the suspended marker while the delay runs.
 */
object CoroutineStarter {
    fun delay(timeMillis: Long, completion: Continuation2<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { kotlinx.coroutines.delay(timeMillis) }).startCoroutineUninterceptedOrReturn((completion as Continuation2<Unit>).asContinuation())
    }
}
