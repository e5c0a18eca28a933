/*
 * Takes a loaded ProductsCategory, records its paging on the view model, then runs it as an
 * OnProductsLoaded event.
 */
package app.productscategory.events

import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory

class CategoryLoadedLambda(private val viewModel: ProductsCategoryViewModel) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val category =  p1 as ProductsCategory


        // Set before the event runs; a null pagination becomes a fresh Pagination().
        viewModel.pagination = category.pagination ?: BaseModel.Pagination()
        viewModel.runDelegate(OnProductsLoaded(category))
    }

}
