/*
 * Pull to refresh on the brands list; the page is reset before the search so results start over
 * instead of appending.
 */
package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.SearchResultsBaseBinding
import com.elmerio.features.store.brands.BrandsFragment

/**
 * Pull to refresh of the brands screen: searches the typed text again from the first page.
 */
class RefreshListener(
    private val kind: Int,
    private val fragment: BrandsFragment,
    private val binding: SearchResultsBaseBinding,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Must come before search, which reads currentPage; without it a refresh would continue
        // from the last page.
        fragment.viewModel.pagination.currentPage = 1
        // The current text of the search box is searched, so an empty box searches an empty
        // string.
        fragment.viewModel.search(binding.searchInput.text.toString())
    }
}
