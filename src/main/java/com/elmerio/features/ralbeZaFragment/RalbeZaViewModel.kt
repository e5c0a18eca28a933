package com.elmerio.features.ralbeZaFragment

import androidx.emoji2.text.o_2
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.AuthRepository
import repositories.CartRepository
import repositories.ProductsRepository
import app.fetch.StoreRepository
import app.storage.CategoriesStorage
import app.storage.SessionStorage

/**
 * Holds repositories and storage for the store host; the fragment reaches cartRepository through
 * it directly.
 */
@HiltViewModel
    class RalbeZaViewModel @Inject constructor(
    val storeRepository: StoreRepository,
    val authRepository: AuthRepository,
    val cartRepository: CartRepository,
    val cartIdShared: o_2,
    val userShared: SessionStorage,
    val categoriesShared: CategoriesStorage,
    val productsRepository: ProductsRepository
) : BaseViewModel() {

    /**
     * Requests a new cart; results and errors are collected without further handling here.
     */
    public fun loadCart() {
        collectSafely(cartRepository.generateCart(), { }, { })
    }

}
