/*
 * A Runnable that carries one of six deferred actions, chosen by op, with first and second as that
 * action's two operands. run() casts the operands to the types its branch expects, so a mismatched
 * pair fails with ClassCastException only when run, not at construction. The secondary
 * constructors fix common shapes: a continuation as second, or op 2 paired with a new
 * PendingPostQueue for posting to a sink.
 */
package app.handler

import dp.h_2
import dp.i_2
import app.handler.e_2
import kotlinx.coroutines.selects.c_2
import payloads.SuccessCallback
import posting.PostSink
import app.util.PendingPostQueue
import tm.c0_2
import zendesk.commonui.AlmostRealProgressBar
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted

class TaskDispatcher(
    @JvmField val op: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * Only widens the continuation to Any?; it behaves exactly like the primary constructor.
     */
    constructor(op: Int, first: Any?, continuation: Continuation<*>) : this(op, first, continuation as Any?)

    /**
     * Running this instance calls poll on the queue it creates here, so the sink is posted to only
     * if that queue yields an entry.
     */
    constructor(sink: PostSink) : this(2, sink, PendingPostQueue(14, 0))

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (op) {
            // Resume the continuation undispatched on the handler
            0 -> {
                val continuation = second as h_2<Unit>
                val handler = first as e_2
                (continuation as i_2<Unit>).z(handler, Unit)
            }

            // Start coroutine
            1 -> {
                val continuation2 = second as c_2
                // The block is started only when z() on the select continuation returns true;
                // otherwise run() does nothing.
                if (continuation2.z()) {
                    val block = first as Function1<*, *>
                    try {
                        // A block that is already a no.a_2 builds its continuation itself; any
                        // other block is wrapped through mo.b_2 for EmptyCoroutineContext, or
                        // mo.c_2 with the context otherwise.
                        val create: Continuation<*> = if (block is no.a_2) {
                            block.create(continuation2)
                        } else {
                            val context = continuation2.context
                            if (context === EmptyCoroutineContext) {
                                mo.b_2(continuation2, block)
                            } else {
                                mo.c_2(continuation2, context, block)
                            }
                        }
                        val intercepted = create.intercepted()
                        c0_2.O(intercepted, Result.success(Unit), null)
                    } catch (th2: Throwable) {
                        yf.a_2.R(continuation2, th2)
                    }
                }
            }

            // Poll event queue
            2 -> {
                val eventQueue = second as PendingPostQueue
                // An empty queue is treated as an error, and the exception is thrown out of run().
                val pendingPost = eventQueue.poll() ?: throw IllegalStateException(
                    "No pending post available"
                )
                val sink = first as PostSink
                sink.post(pendingPost)
            }

            // Resume continuation with failure
            3 -> {
                // Intercepted before resuming so the failure is delivered through the
                // continuation's dispatcher; first must be an Exception, not just any Throwable.
                val continuation = (second as Continuation<Any?>).intercepted()
                val exception = first as Exception
                continuation.resumeWith(Result.failure(exception))
            }

            // Success callback
            4 -> {
                val callback = first as SuccessCallback
                callback.success(second)
            }

            // Sort the steps and start the progress animation
            else -> {
                val progressBar = first as AlmostRealProgressBar

                // Clears i, stores the sorted positions in f, then calls a starting at index 0;
                // sort requires the elements to be mutually comparable.
                progressBar.i = null
                val positions = gg.c_2.m(second as List<*>)
                Collections.sort(positions)

                progressBar.f = positions
                progressBar.a(positions, 0)
            }
        }
    }
}
