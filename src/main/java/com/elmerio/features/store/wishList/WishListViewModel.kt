/*
 * Loads the wishlist from StoreRepository and turns a successful response into a WishProductsList
 * action for the fragment. The loader is turned off on every response that reaches onSuccess.
 */
package com.elmerio.features.store.wishList

import app.base.ui.ShowLoader as ShowLoaderAction
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.ProductRepository
import app.fetch.StoreRepository
import app.wishlist.GetWishProductsList as WishProductsList

@HiltViewModel
class WishListViewModel @Inject constructor(
    private val productsRepository: StoreRepository,
    cartRepository: ProductRepository
) : BaseViewModel() {

    fun fetchWishlist(showLoader: Boolean) {
        // A response with success other than true hides the loader and sends no list, so the
        // fragment keeps its current items. Null data becomes an empty list, which shows the
        // placeholder.
        productsRepository.getWishlist(showLoader).collectSafely(onSuccess = { response ->
            runAction(ShowLoaderAction(false))
            if (response.success == true) {
                runAction(WishProductsList(response.data ?: ArrayList()))
            }
        })
    }
}
