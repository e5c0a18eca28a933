/*
 * Turns the fragment's filters and the current page into exactly one repository query, then
 * collects it, handing success to CategoryLoadedLambda and completion to ProductOptionProvider.
 * Paging state lives here, but the fragment resets it on a category change and reads it to choose
 * between replacing and appending rows.
 */
package com.elmerio.features.store.productsCategory

import app.fetch.StoreRepository
import app.productoptions.callbacks.ProductOptionProvider
import app.productscategory.events.CategoryLoadedLambda
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProductsCategoryViewModel @Inject constructor(private val productsRepository: StoreRepository) : BaseViewModel() {

    var isInitialized = false
    /**
     * currentPage is sent with every request; the fragment swaps in a new instance to start over.
     */
    var pagination = BaseModel.Pagination()

    fun loadProducts(showAllType: String?,
                     itemId: String?,
                     searchKeyword: String?,
                     tagId: Long?,
                     sortKey: String?) {

        // Branch order sets priority: showAllType first, then itemId unless it is "offers", then
        // searchKeyword, then tagId, and otherwise all products. For example, itemId "42" with a
        // keyword also set runs the category query.
        val catLoadDate = when {
            showAllType == "latest_products" -> productsRepository.getLatestProducts(
                    pagination.currentPage,
                    sortKey)

            showAllType == "most_sales" -> productsRepository.getMostSellingProducts(
                    pagination.currentPage,
                    sortKey)

            itemId != null && itemId != "offers" -> productsRepository.getCategoryProducts(
                    currentPage = pagination.currentPage,
                    categoryId = itemId,
                    sortKey = sortKey)

            searchKeyword != null -> productsRepository.searchProducts(
                    query = searchKeyword,
                    sort = sortKey,
                    page = pagination.currentPage)

            // Tags are queried through the category call, with the id passed as text.
            tagId != null -> productsRepository.getCategoryProducts(
                    currentPage = pagination.currentPage,
                    categoryId = tagId.toString(),
                    sortKey = sortKey)

            else -> productsRepository.getAllProducts(
                    sortKey = sortKey,
                    currentPage = pagination.currentPage
            )
        }
        // Success is handled by CategoryLoadedLambda bound to this view model, and completion runs
        // ProductOptionProvider with argument 2.
        catLoadDate.collectSafely(
                onSuccess = CategoryLoadedLambda(this),
                onCompletion = { ProductOptionProvider(this, 2).invoke() }
        )
    }
}
