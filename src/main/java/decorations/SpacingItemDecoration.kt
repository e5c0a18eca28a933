/*
 * Gives each list item fixed offsets by adding up, for each side, every named parameter that
 * belongs to it. All parameters default to zero, so callers set only the names they use. An
 * optional itemSpace is then added between neighbours, on the bottom or on the right depending on
 * the layout manager.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pixel offsets around each item of a RecyclerView. The positional form is top, bottom, left,
 * right and the gap between neighbouring items; the named forms the screens use add onto the same
 * four sides (all/space/spacing on every side, horizontal on left and right, vertical on top and
 * bottom).
 */
class SpacingItemDecoration(
    private val top: Int = 0,
    private val bottom: Int = 0,
    private val left: Int = 0,
    private val right: Int = 0,
    private val itemSpace: Int = 0,
    private val all: Int = 0,
    private val space: Int = 0,
    private val spacing: Int = 0,
    private val horizontal: Int = 0,
    private val horizontalSpace: Int = 0,
    private val vertical: Int = 0,
    private val spaceLeft: Int = 0,
    private val spaceRight: Int = 0,
    private val paddingStart: Int = 0,
    private val paddingEnd: Int = 0,
    private val paddingTop: Int = 0,
    private val paddingBottom: Int = 0,
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0,
    private val marginTop: Int = 0,
    private val marginBottom: Int = 0,
    private val end: Int = 0,
    private val itemEnd: Int = 0,
    private val topItemSpace: Int = 0,
    private val spacingBottom: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // every goes on all four sides. With all 4 and space 2, each side gets 6 px before the
        // terms for that side.
        val every = all + space + spacing
        // The sides are assigned, not added to, so any offset already in outRect is replaced.
        outRect.top = top + paddingTop + marginTop + topItemSpace + vertical + every
        outRect.bottom = bottom + paddingBottom + marginBottom + spacingBottom + vertical + every
        // left and right are absolute sides, so in right-to-left layouts paddingStart and
        // marginStart still land on the left.
        outRect.left = left + spaceLeft + paddingStart + marginStart + horizontal + horizontalSpace + every
        // end and itemEnd add to the right side only.
        outRect.right = right + spaceRight + paddingEnd + marginEnd + end + itemEnd + horizontal + horizontalSpace + every
        // The gap goes after every item but the last, along the list's direction.
        if (itemSpace != 0) {
            // The adapter position decides whether this item is the last one; it is NO_POSITION
            // while the item is being removed.
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            if (position != RecyclerView.NO_POSITION && position < count - 1) {
                val layoutManager = parent.layoutManager
                // GridLayoutManager is a LinearLayoutManager, so a vertical grid also gets the gap
                // below. Horizontal lists and other managers get it on the right. With itemSpace 8
                // and 3 items in a vertical list, items 0 and 1 get 8 more px at the bottom and
                // item 2 gets none.
                if (layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.VERTICAL) {
                    outRect.bottom += itemSpace
                } else {
                    outRect.right += itemSpace
                }
            }
        }
    }
}
