/*
 * Applies a requested selection range to a text field value. Non-touch offsets are mapped through
 * the offset mapping first. The handler returns false when disabled, when the range is unchanged
 * or when it is out of range. Otherwise it updates the selection UI and emits a new value through
 * onValueChange.
 */
package app.compose

class SelectionChangeHandler(
    private val state: ApiResultType,
    private val selectionManager: c1.y_2,
    private val offsetMapping: z2.o_2,
    private val textFieldValue: z2.b0_2,
    private val enabled: Boolean
) : uo.c_2<Int, Int, Boolean, Boolean> {
    override fun invoke(originalStart: Int, originalEnd: Int, fromTouch: Boolean): Boolean {
        // offsets from other sources are mapped through the offset mapping first
        val adjustedStart = if (fromTouch) originalStart else offsetMapping.j(originalStart)
        val adjustedEnd = if (fromTouch) originalEnd else offsetMapping.j(originalEnd)

        // The offsets are mapped before this check, so mapping runs even when the handler is
        // disabled.
        if (!enabled) {
            return false
        }

        // nothing to do when the selection is unchanged
        val currentSelection = textFieldValue.b
        // The current selection is packed in a Long with the start in the upper 32 bits. A
        // selection starting at 3 therefore has 3 shl 32 in those bits.
        if (adjustedStart == (currentSelection shr 32).toInt() && adjustedEnd == t2.a0_2.c(currentSelection)) {
            return false
        }

        // The range check ignores order. Start 5 and end 2 give min 2 and max 5, which is valid
        // when the text has at least 5 characters.
        val minOffset = minOf(adjustedStart, adjustedEnd)
        if (minOffset >= 0) {
            val maxOffset = maxOf(adjustedStart, adjustedEnd)
            val text = textFieldValue.a
            if (maxOffset <= text.length) {
                // Only a non-touch range of at least one character calls h(). A touch or a
                // collapsed cursor hides the toolbar and the handles.
                if (!fromTouch && adjustedStart != adjustedEnd) {
                    selectionManager.h()
                } else {
                    selectionManager.d?.showFloatingToolbar = false
                    selectionManager.m(HandleState.None)
                }
                // The emitted selection keeps the original start and end order, so a reversed
                // selection stays reversed.
                state.onValueChange.invoke(z2.b0_2(text, a0.h_2.f(adjustedStart, adjustedEnd), null))
                return true
            }
        }

        // out of range: hide the toolbar and the handles
        selectionManager.d?.showFloatingToolbar = false
        selectionManager.m(HandleState.None)
        return false
    }
}
