/*
 * A single function object that runs one of three composable bodies, chosen by kind. The first
 * secondary constructor always sets kind 2, with i3_2 content and a String extra. The second lets
 * the caller pick the kind and passes a Function2 extra. The generic two-argument invoke casts its
 * arguments and forwards to the typed invoke. Kinds 0 and 1 hand timeMillis, content, extra and
 * the flags to a layout routine. Any other kind renders content with a colour taken from
 * timeMillis.
 */
package app.compose

import app.ui.i3_2
import app.ui.k3_2

class ComposeContentLambda private constructor(
    private val kind: Int,
    private val timeMillis: Long,
    private val extra: Any?,
    private val flags: Int,
    private val content: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Only the else branch of invoke casts content to i3_2 and extra to String, so this
     * constructor matches that branch.
     */
    constructor(timeMillis: Long, flags: Int, content: i3_2, extra: String) :
            this(2, timeMillis, extra, flags, content)

    /**
     * Kinds 0 and 1 cast extra to Function2<i1.i_2, Int, Unit>, so the Function2 given here must
     * accept a composer and an Int.
     */
    constructor(timeMillis: Long, content: Any?, extra: Function2<*, *, *>, flags: Int, kind: Int) :
            this(kind, timeMillis, extra, flags, content)

    /**
     * changed must be a Number, and composer must be an i1.i_2; otherwise the casts throw
     * ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        invoke(composer as i1.i_2, (changed as Number).toInt())
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: i1.i_2, changed: Int) {
        when (kind) {
            0 -> {
                // The low bit of flags is forced on before conversion, so flags 4 becomes 5 and
                // flags 5 stays 5.
                handleLayout(
                    timeMillis,
                    content as t1.m_2,
                    extra as Function2<i1.i_2, Int, Unit>,
                    composer,
                    kotlin.jvm.internal.p_2.V(flags or 1)
                )
            }

            1 -> {
                w.d_2.e(
                    timeMillis,
                    content as c1.g_2,
                    extra as Function2<i1.i_2, Int, Unit>,
                    composer,
                    kotlin.jvm.internal.p_2.V(flags or 1)
                )
            }

            else -> {
                // skip when nothing changed and the composer allows skipping
                if ((changed and 11) == 2) {
                    // The mask keeps bits 0, 1 and 3, so changed 2 and changed 6 (6 and 11 = 2)
                    // reach this check, while changed 3 gives 3 and always renders.
                    val composerImpl = composer as i1.y_2
                    if (composerImpl.C()) {
                        composerImpl.W()
                        return
                    }
                }
                // The colour is computed before the render call because it is passed to it as an
                // argument.
                val canvasColor = d1.d_2.c(timeMillis, composer, 5)
                com.bumptech.glide.d_2.r(
                    k3_2(content as i3_2, 1),
                    null,
                    false,
                    null,
                    null,
                    canvasColor,
                    null,
                    com.bumptech.glide.d_2.I(
                        composer,
                        -929149933,
                        p0.e_2(extra as String, 4)
                    ),
                    composer,
                    805306368,
                    382
                )
            }
        }
    }
}
