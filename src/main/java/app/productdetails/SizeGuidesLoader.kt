package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsFragment

/**
 * Shows the size guides for the current product, asking the view model to reload the product when
 * none are held yet.
 */
class SizeGuidesLoader(private val fragment: ProductDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        val sizeGuides = fragment.productDetails.sizeGuidesList
        // Without cached size guides they are requested; otherwise the cached ones are shown
        if (sizeGuides.isNullOrEmpty()) {
            fragment.viewModel.loadProduct(fragment.productDetails.id)
        } else {
            // The fallback never applies here, since the list was checked non-empty above.
            fragment.onAction(GetTableSizeSuccess(fragment.productDetails.sizeGuidesList ?: ArrayList()))
        }
    }
}
