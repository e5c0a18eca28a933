/*
 * Holds a text field's scroll offset, its maximum, the last cursor rectangle and the orientation.
 * updateScroll sets the maximum from the two offsets. It shifts the offset to reveal the cursor
 * only when the cursor's top-left corner moved. It then passes the offset through zo.k_2.b with
 * bounds 0 and the maximum.
 */
package app.compose

import i1.p3_2

class TextScrollState(
    initialOrientation: s0.a1_2,
    initialOffset: Float
) {
    // current scroll offset in pixels
    val offsetAnim = i1.n1_2(initialOffset)

    // maximum scroll offset in pixels
    val startAnim = i1.n1_2(0f)
    /**
     * This rectangle starts at x1.d_2.f and is compared with each new cursor rectangle to decide
     * whether scrolling is needed.
     */
    var cursorRect: x1.d_2 = x1.d_2.f
    var lastScroll: Long = t2.a0_2.c
    val orientationState = com.bumptech.glide.c_2.S(initialOrientation, p3_2.a)

    val offset: Float
        get() = offsetAnim.c()

    fun updateScroll(
        orientation: s0.a1_2,
        cursorRect: x1.d_2,
        rawTextOffsetEnd: Int,
        textOffsetEnd: Int,
    ) {
        // The maximum is the content end minus the viewport end, so 500 and 300 give 200f.
        val prevValue = (textOffsetEnd - rawTextOffsetEnd).toFloat()
        startAnim.f(prevValue)
        val previous = this.cursorRect
        // Only the a and b coordinates are compared, so a change only in c or d does not scroll.
        if (cursorRect.a != previous.a || cursorRect.b != previous.b) {

            val vertical = orientation == s0.a1_2.Vertical

            val cursorStart = if (vertical) cursorRect.b else cursorRect.a
            val cursorEnd = if (vertical) cursorRect.d else cursorRect.c
            val scrollValue = offset
            val viewportSize = rawTextOffsetEnd.toFloat()

            val effectOffset = scrollValue + viewportSize

            // scroll just far enough to bring the cursor into the viewport
            val delta = if (cursorEnd > effectOffset ||
                (cursorStart < scrollValue && cursorEnd - cursorStart > viewportSize)
            ) {
                // Example: offset 0, viewport 300 and a cursor spanning 310 to 330 give a delta of
                // 330 - 300 = 30.
                cursorEnd - effectOffset
            } else if (cursorStart < scrollValue && cursorEnd - cursorStart <= viewportSize) {
                // Example: offset 100 and a cursor spanning 40 to 60 give a delta of -60, which
                // brings the cursor start to the top.
                cursorStart - scrollValue
            } else {
                0f
            }

            offsetAnim.f(offset + delta)

            this.cursorRect = cursorRect
        }
        // This step runs on every call, so a smaller maximum pulls the offset back even when the
        // cursor is unchanged.
        offsetAnim.f(
            zo.k_2.b(
                offset,
                0f,
                prevValue
            )
        )
    }

    companion object {
        val SAVER = qe.d_2(14, 0)

        val STATE_SAVER = yf.a_2.q0(p0.k_2.E, ScrollStateRestorer)
    }
}
