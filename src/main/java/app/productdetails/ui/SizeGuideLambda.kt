package app.productdetails.ui

import app.productdetails.GetTableSizeSuccess
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.models.ProductDetails

/**
 * Builds the size guide action for a product sheet.
 */
fun onSizeGuide(product: ProductDetails, fragment: MoreProductDetailsSheetFragment): () -> Unit {
    return {
        // With no size guides, it asks the view model to load the product by id; otherwise it
        // passes the guides straight to onAction.
        if (product.sizeGuidesList.isNullOrEmpty())
            fragment.viewModel.loadProduct(
                product.id
            )
        else
            fragment.onAction(GetTableSizeSuccess(product.sizeGuidesList ?: ArrayList()))
    }
}
