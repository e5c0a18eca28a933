/*
 * Adds extra space below the last item of a list and leaves every other item unchanged.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Home page list spacing: the last section gets [space] pixels below it, so the list does not end
 * flush against the bottom of the screen.
 */
class HomePageItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // NO_POSITION, as for an item being removed, is skipped. With an empty adapter count-1 is
        // -1, which no position equals. With 10 items only position 9 gets the space.
        if (position != RecyclerView.NO_POSITION && position == count - 1) {
            // += keeps any offset already in outRect.
            outRect.bottom += space
        }
    }
}
