/*
 * Listens for two things on the fragment: a fragment result holding a parcelable action under
 * "child_cation", which is passed to onAction, and a swipe refresh, which reloads products from
 * the first page using the fragment's current query fields.
 */
package app.productscategory.events

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ui.ParcelableBase as SuspendLambdaBase
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.BaseModel

class ProductsCategoryListener(private val fragment: ProductsCategoryFragment) : FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val event =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("child_cation", SuspendLambdaBase::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<SuspendLambdaBase>("child_cation")
            }
        // A bundle without that key yields null, and nothing is forwarded.
        event?.let { fragment.onAction(it) }
    }

    override fun onRefresh() {
        // Resetting pagination first makes the load start again at the first page.
        fragment.getViewModel().pagination = BaseModel.Pagination()
        fragment.getViewModel().loadProducts(
            fragment.showAllType,
            fragment.itemId,
            fragment.searchKeyword,
            fragment.tagId,
            fragment.sortKey
        )
    }
}
