/*
 * Stores the loaded pagination on the view model, then passes the products and brand on as a
 * success result.
 */
package app.brand

import com.elmerio.features.store.brandDetails.BrandDetailsViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.BrandDetails
import kotlin.Unit

class BrandDetailsLoadedHandler(
    val viewModel: BrandDetailsViewModel,
) : Function1<BrandDetails, Unit> {

    override fun invoke(details: BrandDetails) {
        // A missing pagination or product list becomes an empty default, never null.
        viewModel.pagination = details.pagination ?: BaseModel.Pagination()
        viewModel.runDelegate(
            GetBrandProductsSuccess(
                products = details.data ?: arrayListOf(),
                brand = details.brand,
            )
        )
    }
}
