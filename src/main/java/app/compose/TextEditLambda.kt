/*
 * A single-argument function object with two kinds. Kind 0 handles inserted text for a text state.
 * It returns false when flag is true or reverse is false. Otherwise, with an input session it
 * builds edit commands and passes them on with the processor. Without a session it replaces the
 * current selection directly and returns true. Kind 1 draws with a brush and colour filter and
 * mirrors the drawing horizontally when direction, reverse and flag call for it.
 */
package app.compose

class TextEditLambda private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val reverse: Boolean,
    private val target: Any?,
    private val layoutState: Any?,
    private val data: Any?
) : (Any?) -> Any? {

    /**
     * This constructor always builds kind 1 and stores the direction, brush and colour filter for
     * drawing.
     */
    constructor(
        flag: Boolean,
        layoutDirection: e3.k_2,
        reverse: Boolean,
        brush: y1.d_2,
        colorFilter: y1.r_2
    ) : this(1, flag, reverse, layoutDirection, brush, colorFilter)

    /**
     * This constructor always builds kind 0 and stores the text state, the semantics and the
     * current value.
     */
    constructor(
        flag: Boolean,
        reverse: Boolean,
        state: ApiResultType,
        semantics: r2.t_2,
        value: z2.b0_2
    ) : this(0, flag, reverse, state, semantics, value)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val text = arg as t2.e_2

                if (flag || !reverse) {
                    false
                } else {
                    val state = target as ApiResultType
                    val controller = state.inputSession

                    val onTextChange = state.onValueChange

                    if (controller != null) {
                        // With a session, the text goes through edit commands together with the
                        // state's processor, and the callback and session are passed along with
                        // them.
                        bd.e_2.f(
                            io.z_2.i(z2.j_2(), z2.c_2(text, 1)),
                            state.processor,
                            onTextChange,
                            controller
                        )
                    } else {
                        val currentValue = data as z2.b0_2
                        val currentText = currentValue.a.d
                        val selection = currentValue.b

                        // Example: text "hello" with selection 1 to 3 and inserted "XY" gives
                        // "hXYlo", and the cursor collapses at 1 + 2 = 3.
                        val start = (selection shr 32).toInt()
                        val end = t2.a0_2.c(selection)

                        val newText = currentText.replaceRange(start, end, text)

                        // The new selection is collapsed, so start and end are both placed just
                        // after the inserted text.
                        val newCursor = text.length + start

                        onTextChange.invoke(
                            z2.b0_2(
                                newText,
                                a0.h_2.f(
                                    newCursor,
                                    newCursor
                                ),
                                4
                            )
                        )
                    }

                    true
                }
            }

            else -> {
                // arg must be both an a2.e_2 and an n2.f0_2, or the cast throws.
                val drawScope = (arg as a2.e_2) as n2.f0_2
                drawScope.a()

                val layoutDirection = target as e3.k_2
                // Example: Ltr with reverse false gives shouldFlip true, and flag false then turns
                // needFlip to false.
                val shouldFlip = (layoutDirection == e3.k_2.Ltr && !reverse) ||
                        (layoutDirection == e3.k_2.Rtl && reverse)

                val needFlip = if (flag) shouldFlip else !shouldFlip
                val textStyle = layoutState as y1.x_2
                val density = data as y1.r_2

                if (needFlip) {
                    // mirror horizontally around the center before drawing
                    val width = drawScope.h0()
                    val drawContext = drawScope.d.e
                    // The canvas is kept so it can be put back after the mirrored draw.
                    val canvas = drawContext.b()
                    // g() and q() bracket the scale, so the flip affects only this draw call.
                    drawContext.a().g()
                    drawContext.a.c(-1f, 1f, width)
                    a2.g_2.A(drawScope, textStyle, density)
                    drawContext.a().q()
                    drawContext.c(canvas)
                } else {
                    a2.g_2.A(drawScope, textStyle, density)
                }
                Unit
            }
        }
    }
}
