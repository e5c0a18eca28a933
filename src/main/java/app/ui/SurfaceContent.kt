/*
 * Composable two-argument lambda that reads but ignores its changed-flag argument. It passes the
 * stored shape, color, elevation and border width with the composer to d_2.g, setting bit 1 in
 * flag0 before it goes through p_2.V.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2
import runtime.ComposeContext
import app.categories2.ShapeSpec

class SurfaceContent(
    val shape: ShapeSpec,
    val color: Long,
    val elevation: Float,
    val borderWidth: Float,
    val flag0: Int,
    val flag1: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(val1: Any?, val2: Any?): Any? {
        val composer = val1 as ComposeContext?
        // The changed flags passed in are not used here
        (val2 as Number).toInt()

        com.bumptech.glide.d_2.g(
            shape,
            color,
            elevation,
            borderWidth,
            composer,
            p_2.V(flag0 or 1),
            flag1
        )

        return Unit
    }
}
