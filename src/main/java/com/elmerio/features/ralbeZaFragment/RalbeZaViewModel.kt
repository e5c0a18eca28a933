package com.elmerio.features.ralbeZaFragment

import app.storage.CartStorage
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.AuthRepository
import app.fetch.ProductRepository
import app.fetch.StoreRepository
import app.fetch.StoreRepository2
import app.storage.CategoriesStorage
import app.storage.SessionStorage
import app.ralbeza.events.RalbeZaResponseHandler

/**
 * Holds repositories and storage for the store host; the fragment reaches cartRepository through
 * it directly.
 */
@HiltViewModel
    class RalbeZaViewModel @Inject constructor(
    val storeRepository: StoreRepository2,
    val authRepository: AuthRepository,
    val cartRepository: ProductRepository,
    val cartIdShared: CartStorage,
    val userShared: SessionStorage,
    val categoriesShared: CategoriesStorage,
    val productsRepository: StoreRepository
) : BaseViewModel() {

    /**
     * Requests a new cart; results and errors are collected without further handling here.
     */
    public fun loadCart() {
        collectSafely(cartRepository.generateCart(), { }, { })
    }

    /** The search view's categories tab: the categories are saved for the categories screen. */
    fun getCategories(offset: Int = 0) {
        collectSafely(storeRepository.getCategoriesList(offset), RalbeZaResponseHandler(this, 2))
    }

}
