/*
 * Reacts to events for the brands screen, picking the behaviour by the kind fixed at construction.
 * Kind 0 takes a numeric code: 0 sets up the recycler view, and 1 rebuilds the results list as a
 * one-column staggered grid showing the secondary adapter with a pagination listener. Any other
 * kind treats the value as a Brand and opens its details.
 */
package brands

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.SearchResultsBaseBinding
import com.elmerio.aloyayri.R
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.models.Brand
import androidx.core.os.bundleOf
import com.elmerio.utils.ElmerioKeys

class BrandsFragmentObserver(private val kind: Int, private val fragment: BrandsFragment) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // The payload is cast to Number, so kind 0 must only be fed numbers; codes other
                // than 0 and 1 do nothing.
                when ((p1 as Number).toInt()) {
                    0 -> {
                        fragment.setupRecyclerView()
                    }

                    1 -> {
                        val binding0 = fragment.binding as SearchResultsBaseBinding?
                        if (binding0 != null) {
                            val recyclerView: RecyclerView? = binding0.resultsList
                            if (recyclerView != null) {
                                val recyclerView2 = recyclerView
                                val value =
                                    fragment.itemDecoration as RecyclerView.ItemDecoration?
                                if (value != null) {
                                    recyclerView2.removeItemDecoration(value)
                                }

                                recyclerView2.removeAllViews()
                                // The old layout manager is detached before a new one is assigned;
                                // the new one is also stored on the fragment so the pagination
                                // listener below gets the same instance.
                                recyclerView2.layoutManager = null as RecyclerView.LayoutManager?
                                fragment.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                                recyclerView2.layoutManager = fragment.layoutManager
                                recyclerView2.adapter = fragment.secondaryAdapter
                                // A new listener is added each time code 1 arrives, and earlier
                                // listeners are not removed here.
                                recyclerView2.addOnScrollListener(
                                    BrandsPaginationListener(
                                        fragment,
                                        fragment.layoutManager
                                    )
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                openBrandDetails(p1 as Brand?)
            }
        }
    }

    private fun openBrandDetails(brand: Brand?) {
        // Null brands are ignored.
        if (brand != null) {
            fragment.navigate(
                R.id.action_global_brandDetailsFragment,
                bundleOf(ElmerioKeys.BRAND to brand)
            )
        }
    }
}
