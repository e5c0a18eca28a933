/*
 * Wraps content in a composable two-argument lambda. Unless the composer can skip the group, it
 * provides backgroundColor through ColorLocals.localColor and renders content with changedFlags
 * inside that scope via ContentRenderer.
 */
package app.ui

import compose.ViewUtils
import composables.ContentRenderer
import graphics.ColorValue
import kotlin.jvm.internal.Lambda
import runtime.ComposeContext
import runtime.ComposeContextImpl

class ContentLambda(
    val backgroundColor: Long,
    val content: Function2<Any, Any, Any>,
    val changedFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(val1: Any?, val2: Any?): Any?
    {
        val composer = val1 as ComposeContext?
        val changedFlag = (val2 as Number).toInt()
        // The flag masked with 0xB must equal 2 (e.g. 6 and 0xB = 2), and the composer must report
        // skipping, before the group is skipped.
        if ((changedFlag and 0xB == 2) && (composer as ComposeContextImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val providedColor = ColorLocals.localColor.provides(ColorValue(backgroundColor))
            ViewUtils.provide(
                 arrayOf(providedColor),
                 com.bumptech.glide.d_2.I(composer, 1867794295, ContentRenderer(content, changedFlags, 2)),
                 composer,
                 56,
             )
        }
        return Unit
    }
}
