package no

import lo.Continuation2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (internal in the stdlib): the base of
 * a compiled suspend lambda. The subclass's invokeSuspend is its state machine; a resume runs it
 * again with the resumed value (a failure as a Result), and its outcome goes to the completion.
 */
abstract class SuspendLambdaBase(val arity: Int, private val completion: Continuation2<*>?) : Continuation2<Any?> {

    /**
     * Empty without a completion, where the stdlib's SuspendLambda throws instead.
     */
    override val coroutineContext: CoroutineContext
        get() = completion?.coroutineContext ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.exceptionOrNull()?.let { Result.failure<Any?>(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The stdlib unrolls nested completions in a loop instead.
        @Suppress("UNCHECKED_CAST")
        (completion as Continuation2<Any?>?)?.resumeWith(outcome)
    }
}
