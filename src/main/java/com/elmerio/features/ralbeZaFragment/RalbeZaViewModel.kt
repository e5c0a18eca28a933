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
import app.ralbeza.events.NavigateFromDeepLinking
import com.elmerio.models.DeepLinking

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

    /** Searches products for the typed text; the result comes back as GetSearchProductSuccess. */
    fun search(query: String) {
        collectSafely(productsRepository.searchProducts(query), onSuccess = RalbeZaResponseHandler(this, 3))
    }

    /** A reload result: a new cart is requested and the categories are fetched again. */
    fun reloadData() {
        loadCart()
        getCategories()
    }

    /**
     * A deep link carrying an encoded id: the id is read from it when it is a number, then the
     * link is opened like any other.
     */
    fun getDeepLinking(deepLinking: DeepLinking) {
        runDelegate(NavigateFromDeepLinking(deepLinking.copy(id = deepLinking.decodeId.toLongOrNull() ?: deepLinking.id)))
    }

    /** The store repository, under the name initServices uses. */
    val repository get() = storeRepository

    /** The search view's categories tab: the categories are saved for the categories screen. */
    fun getCategories(offset: Int = 0) {
        collectSafely(storeRepository.getCategoriesList(offset), RalbeZaResponseHandler(this, 2))
    }

}
