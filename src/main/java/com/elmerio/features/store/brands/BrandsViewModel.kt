/*
 * Holds the paging and loading state for brand search. search fetches the current pagination page
 * of brands matching the text and passes the results to a handler bound to this view model; on
 * failure it clears initialized.
 */
package com.elmerio.features.store.brands

import brands.BrandsResponseHandler
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.StoreRepository

@HiltViewModel
class BrandsViewModel @Inject constructor(private val productsRepository: StoreRepository) : BaseViewModel() {
    var initialized = false
    var pagination = BaseModel.Pagination()
    var isLoading: Boolean = false

fun search(text: String) {
    collectSafely(
        productsRepository.getBrands(text, pagination.currentPage),
        BrandsResponseHandler(this),
        onError = { initialized = false }
    )
}
}
