/*
 * Defines a one-argument function whose calls always end in an exception, whichever kind is used.
 * invoke first passes its argument to CastChecks.requireReceiver and then calls throwNullReceiver,
 * which hands null to checkNotNullParameter and so throws a NullPointerException.
 */
package app.layout

import compat.CastChecks
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

class ReceiverLambda(
    @Suppress("UNUSED_PARAMETER") arity: Float,
    @Suppress("UNUSED_PARAMETER") out: Float,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Every variant fails because its receiver is always null.
    fun throwNullReceiver() {
        when (kind) {
            0 -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
            else -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
        }
    }

    /**
     * Both kinds follow the same steps, so kind makes no difference to the outcome.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                CastChecks.requireReceiver(p1)
                throwNullReceiver()
                throw NullPointerException()
            }
            else -> {
                CastChecks.requireReceiver(p1)
                throwNullReceiver()
                throw NullPointerException()
            }
        }
    }
}
