/*
 * Three-argument composable lambda that receives an inner content function, the composer and
 * changed flags. It first works out whether that function changed. It skips the group when nothing
 * changed and the composer allows skipping; otherwise it hands the captured text-field settings
 * and the function to TextFieldDecoration.decorate.
 */
package app.ui

import interaction.InteractionHandle
import kotlin.jvm.internal.Lambda
import runtime.ComposeContext
import runtime.ComposeContextImpl
import text.TextFieldStyle

class TextFieldContent(
    val value: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextFieldStyle,
    val interactionSource: InteractionHandle?,
    val singleLine: Boolean,
    val leadingIcon: Function2<Any, Any, Any>?,
    val trailingIcon: Function2<Any, Any, Any>?,
    val prefixBody: Function2<Any, Any, Any>?,
    val suffixBody: Function2<Any, Any, Any>?,
    val colors: TextFieldColorScheme?,
    val flag0: Int,
    val flag1: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(val1: Any?, val2: Any?, val3: Any?): Any?
    {
        @Suppress("UNCHECKED_CAST") val function = val1 as Function2<Any?, Any?, Any?>
        val composer = val2 as ComposeContext?
        val changedFlag = (val3 as Number).toInt()

        // With bits 0xE clear, the function's state is still unknown, so the result gets 4 if the
        // composer reports it changed and 2 otherwise. For example, flag 0 with an unchanged
        // function becomes 2.
        val i = if ((changedFlag and 0xE) == 0) {
            changedFlag or (if ((composer as ComposeContextImpl).changed(function)) 4 else 2)
        } else changedFlag

        // Skipping needs i masked with 0x5B to equal 18 (e.g. i = 18) and a composer that reports
        // skipping.
        if ((i and 0x5B == 18) && (composer as ComposeContextImpl).isSkipping()) {
             composer.skipToGroupEnd()
        } else {
             // The caller's changed flags are repacked into the parameter slots of the decoration call
             TextFieldDecoration.decorate(
                value, function, enabled, readOnly, textStyle, interactionSource,
                singleLine, leadingIcon, trailingIcon, prefixBody, suffixBody,
                colors, null, composer,
                flag1 shl 9 and 0xE000 or (flag0 shr 3 and 0x380) or (flag0 and 14) or (i shl 3 and 0x70) or (flag1 shr 3 and 0x1C00) or (flag1 shr 6 and 0x70000) or (flag1 shl 18 and 0x380000) or (flag0 shl 3 and 0x1C00000) or (flag0 shl 3 and 0xE000000) or (flag0 shl 3 and 0x70000000),
                flag0 shr 27 and 14 or 3072 or (flag1 shr 24 and 112),
                4096,
            )
        }
        return Unit
    }
}
