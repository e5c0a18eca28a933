package app.ui.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.productscategory.events.ProductsCategoryLinearScrollListener as ProductsCategoryScrollListener

abstract class LinearPaginationListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        layoutManager.run {
            val visibleItemCount = childCount
            val totalItemCount = itemCount
            val firstVisibleItem = findFirstVisibleItemPosition()
            // This cast means only a ProductsCategoryScrollListener subclass may use this
            // listener.
            val fragment = (this@LinearPaginationListener as ProductsCategoryScrollListener).fragment
            // Request the next page once the end of the list is visible and more pages exist
            if (!fragment.getViewModel().isInitialized && fragment.getViewModel().pagination.next != null && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= 12) {
                fragment.getViewModel().isInitialized = true
                // The page counter goes up before loadProducts so the request asks for the
                // following page with the current filters.
                fragment.getViewModel().pagination.currentPage += 1
                fragment.getViewModel().loadProducts(
                    fragment.showAllType, fragment.itemId, fragment.searchKeyword, fragment.tagId, fragment.sortKey
                )
            }
        }
    }
}
