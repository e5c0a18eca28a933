/*
 * Staggered-grid scroll listener that calls loadNextPage when the end of the list is visible,
 * leaving loading and last-page state to subclasses.
 */
package app.ui.scroll

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class StaggeredPaginationListener(
    private val layoutManager: StaggeredGridLayoutManager
) : RecyclerView.OnScrollListener() {

    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean
    abstract fun loadNextPage()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        layoutManager.run {
            val visibleItemCount = childCount
            val totalItemCount = itemCount

            // First visible position of every span; the first span's is used below
            val positions = findFirstVisibleItemPositions(null)
            val first = positions[0]
            // With 20 items, 6 on screen and first position 14, 6 + 14 >= 20 triggers a load; a
            // first position of -1 or fewer than 12 items never does.
            if (!isLastPage() && !isLoading() && visibleItemCount + first >= totalItemCount && first >= 0 && totalItemCount >= 12) {
                loadNextPage()
            }
        }
    }
}
