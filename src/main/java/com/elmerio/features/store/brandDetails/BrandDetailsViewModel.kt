/*
 * Holds the loading flag and pagination state for a brand's product list. loadProducts reads the
 * current page and hands the repository call to the base request helper, with
 * BrandDetailsLoadedHandler on success and a loading callback that updates isLoading.
 */
package com.elmerio.features.store.brandDetails

import app.brand.BrandDetailsLoadedHandler
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.StoreRepository

@HiltViewModel
class BrandDetailsViewModel @Inject constructor(private val productsRepository: StoreRepository) : BaseViewModel() {

    /**
     * Set only through the onLoading callback in loadProducts.
     */
    var isLoading: Boolean = false
    /**
     * The fragment replaces this object on refresh, so it is read again on each call.
     */
    var pagination: BaseModel.Pagination = BaseModel.Pagination()
    fun loadProducts(brandId: String) {
        val currentPage = pagination.currentPage
        request(
            productsRepository.getBrandProducts(brandId, currentPage),
            onSuccess = BrandDetailsLoadedHandler(this),
            onLoading = { isLoading = it }
        )
    }
}
