/*
 * Grid scroll listener that loads the next page of a brand's products through the fragment's view
 * model once the last item comes into view.
 */
package app.ui.scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brand.BrandSpanSizeLookup
import com.elmerio.models.Brand

abstract class GridPaginationListener(
    private val layoutManager: GridLayoutManager?
) : RecyclerView.OnScrollListener() {

    /**
     * Lists shorter than 12 items never request another page.
     */
    private val threshold = 12

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        layoutManager?.run {
            val visibleItemCount = childCount
            val totalItemCount = itemCount
            val firstVisibleItem = findFirstVisibleItemPosition()
            // Reaches the fragment by casting this listener to BrandSpanSizeLookup, so the
            // instance must be of that type.
            val fragment = (this@GridPaginationListener as BrandSpanSizeLookup).fragment
            // Request the next page once the end of the list is visible and more pages exist
            if (!fragment.getViewModel().isLoading && fragment.getViewModel().pagination.next != null && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= threshold) {
                // With 30 items, 8 on screen and first position 22, 8 + 22 >= 30 passes; isLoading
                // is set first so later scroll events skip loading.
                fragment.getViewModel().isLoading = true
                fragment.getViewModel().pagination.currentPage += 1
                fragment.getViewModel().loadProducts(fragment.brand.id.toString())
            }
        }
    }
}
