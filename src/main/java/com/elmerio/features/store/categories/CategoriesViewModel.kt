package com.elmerio.features.store.categories

import categorystate.CustomCategoriesSuccess
import categorystate.SearchProductSuccess
import com.elmerio.models.Product
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.fetch.StoreRepository
import app.fetch.StoreRepository2
import app.storage.CategoriesStorage
import javax.inject.Inject

/**
 * Shared by the host and the custom design child, each with its own instance since both use
 * viewModels().
 */
@HiltViewModel
class CategoriesViewModel @Inject constructor(
    private val storeRepository: StoreRepository2,
    private val productsRepository: StoreRepository,
    private val categoriesShared: CategoriesStorage
    ) : BaseViewModel() {

    /** The categories store, under the name CategoriesResponseHandler uses. */
    internal val categoriesStore: CategoriesStorage get() = categoriesShared

    /**
     * Each success is sent as CustomCategoriesSuccess; whether cached data is used follows the
     * cache flag passed to the repository.
     */
    fun loadCategories(cache: Boolean) {
        getResult(
            storeRepository.getCustomCategories(cache),
            { runAction(CustomCategoriesSuccess(it)) }
        )
    }

    /** The default design's list of categories, answered as DefaultCategoriesSuccess. */
    fun loadDefaultCategories() {
        val onSuccess = categorystate.CategoriesResponseHandler(this, 0)
        collectSafely(storeRepository.getCategoriesList(0), { onSuccess(it) })
    }

    /** Searches products by the typed text; the first page is sent as SearchProductSuccess. */
    fun searchProducts(query: String) {
        collectSafely(productsRepository.searchProducts(query), { runAction(SearchProductSuccess(it.data ?: arrayListOf<Product>())) })
    }
}
