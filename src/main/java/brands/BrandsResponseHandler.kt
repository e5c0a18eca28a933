/*
 * Handles a brand list response by storing its pagination, or a new one if absent, and dispatching
 * a success action with the brands, or an empty list when none came.
 */
package brands

import com.elmerio.features.store.brands.BrandsViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.Brand
import com.elmerio.models.ResponseListModel

class BrandsResponseHandler(private val viewModel: BrandsViewModel) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        response as ResponseListModel<Brand>
        viewModel.pagination = response.pagination ?: BaseModel.Pagination()
        viewModel.runAction(GetBrandsSuccess(response.data ?: ArrayList()))
    }
}
