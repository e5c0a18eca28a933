package lo

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Stands in for kotlin.coroutines.Continuation as the decompiled suspend-lambda state machines use
 * it (their own `context` fields would clash with the library interface's): resumes with a result.
 * asContinuation2/asContinuation convert to and from the library's Continuation.
 */
interface Continuation2<in T> {
    val coroutineContext: CoroutineContext

    fun resumeWith(result: Result<T>)
}

fun <T> Continuation<T>.asContinuation2(): Continuation2<T> = object : Continuation2<T> {
    override val coroutineContext: CoroutineContext get() = this@asContinuation2.context
    override fun resumeWith(result: Result<T>) = this@asContinuation2.resumeWith(result)
}

fun <T> Continuation2<T>.asContinuation(): Continuation<T> = object : Continuation<T> {
    override val context: CoroutineContext get() = this@asContinuation.coroutineContext
    override fun resumeWith(result: Result<T>) = this@asContinuation.resumeWith(result)
}

/**
 * Runs a decompiled suspend lambda from a coroutine: [start] gets the caller's continuation and
 * calls the lambda's invoke(scope, continuation), which returns its result or the suspended marker.
 */
suspend fun runSuspendLambda(start: (Continuation2<Any?>) -> Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { c -> start(c.asContinuation2()) }
