/*
 * Provides home page data for HomePageFragment. Construction launches HomePageInitBlock once in
 * viewModelScope, and refreshHome collects the repository's refresh flow through collectSafely
 * with a CallbackDispatcher.
 */
package com.elmerio.features.store.homePage

import androidx.lifecycle.viewModelScope
import app.callbacks2.CallbackDispatcher
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import homeactions.HomePageInitBlock
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.fetch.ProductRepository
import app.fetch.StoreRepository
import app.fetch.StoreRepository2

@HiltViewModel
class HomePageViewModel @Inject constructor(
    private val storeRepository: StoreRepository2,
    productsRepository: StoreRepository,
    cartRepository: ProductRepository,
) : BaseViewModel() {

    init {
        // The block runs once per view model instance, and clearing viewModelScope cancels it.
        viewModelScope.launch(block = HomePageInitBlock(this, null))
    }

    fun refreshHome(showLoader: Boolean) {
        collectSafely(storeRepository.refreshHome(showLoader), CallbackDispatcher(this, 10))
    }
}
