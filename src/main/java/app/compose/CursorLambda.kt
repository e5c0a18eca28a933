/*
 * A function object whose mode picks one use of the stored Long. Mode 0 draws in a scope at half
 * of a size taken from it. Mode 1 sends a Cursor selection-handle effect to a recomposer. Mode 2
 * tests whether a Comment's id equals the value. Any other mode returns the value itself.
 */
package app.compose

import com.elmerio.models.Comment

class CursorLambda(
    private val value: Long,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = arg as v1.d_2
                // Half of the measured size is used, so a measured 40f gives a radius of 20f.
                val radius = x1.f_2.e(scope.g()) / 2f
                val playHead = w.d_2.z(scope, radius)

                val bounds = io.sentry.hints.i_2.D(
                    5,
                    value
                )

                scope.a(
                    r0.o_2(
                        radius,
                        playHead,
                        bounds,
                        3
                    )
                )
            }

            1 -> {
                val recomposer = arg as r2.t_2
                val token = c1.n_2.c
                val effect = c1.m_2(
                    SelectionHandle.Cursor,
                    value
                )

                (recomposer as r2.j_2).e(
                    token,
                    effect
                )

                Unit
            }

            2 -> {
                val comment = arg as Comment
                // A comment with a null id gives null, which never equals value, so the result is
                // false.
                comment.getId()?.toLong() == value
            }

            else -> value
        }
    }
}
