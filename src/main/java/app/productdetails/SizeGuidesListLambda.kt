/*
 * Delegates a size guides list response as GetTableSizeSuccess, substituting an empty list when
 * the response has no data.
 */
package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ProductDetails

class SizeGuidesListLambda(private val viewModel: ProductDetailsViewModel) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        viewModel.runDelegate(GetTableSizeSuccess((response as ResponseListModel<ProductDetails.SizeGuides>).data ?: ArrayList()))
    }
}
