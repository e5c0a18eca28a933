package com.elmerio.features.store.cart

import app.storage.CartStorage
import app.cart.actions.CartResponseHandler
import app.cart.actions.GetCartItemsCountSuccess
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.ProductRepository
import app.fetch.StoreRepository
import app.storage.SessionStorage
import com.elmerio.models.ProductDetails

@HiltViewModel
class CartViewModel @Inject constructor(
    val cartRepository: ProductRepository,
    val productsRepository: StoreRepository,
    val userShared: SessionStorage,
    val cartShared: CartStorage
) : BaseViewModel() {


    fun removeItem(id: Long) {
        // The number given to the handler marks which request a response belongs to: 0 for remove,
        // 2 for clear, 6 for load.
        collectSafely( cartRepository.removeItem(id), CartResponseHandler(this, 0))
    }

    /** The items of the cart last shown, so a quantity can be lowered by one. */
    var items: List<ProductDetails> = emptyList()

    fun decreaseQuantity(itemId: Long) {
        val item = items.firstOrNull { it.id == itemId } ?: return
        collectSafely(cartRepository.updateCartItem((item.quantity ?: 1) - 1, itemId, item.notes ?: "", null), CartResponseHandler(this, 0))
    }

    fun clearCart() {
        collectSafely( cartRepository.clearCart(), CartResponseHandler(this, 2))
    }

    fun updateCartCount() {
        // A missing stored cart is reported as -1, not 0, so "no cart" stays separate from an
        // empty cart.
        runDelegate(GetCartItemsCountSuccess(cartRepository.cartIdShared.getCart()?.count ?: -1))
    }

    fun loadCart() {
        collectSafely( cartRepository.getCart(), CartResponseHandler(this, 6)) { error ->
            // A cart the server closed (a checkout, a price quote) answers with the id of the cart
            // that replaced it: it becomes the stored cart (NewCartCreated reloads it).
            (error as? ApplicationError)?.errorData?.newCartId?.let { CartResponseHandler(this, CartResponseHandler.PREPARATION_CART).invoke(it) } ?: onRequestError(error)
        }

    }

}
