/*
 * Wraps the cart endpoints of ProductApi in flows, all but getCart(cartId, refresh) built with
 * cacheFirstProductFlow around one suspend call. removeItem, clearCart and createCheckout read the
 * cart id from CartStorage. Some answers are written back there: the cart count after
 * getCart(cartId, refresh), and the new cart after generateCart. Add-to-cart calls come back as
 * SwitchedFlow and the plain cart as CartFlow, with request building left to separate lambda
 * classes that receive this repository.
 */
package app.fetch

import app.api.ProductApi
import app.base.ui.BaseRepository
import app.storage.CartStorage
import app.ui.CartFlow
import com.elmerio.models.CartModel
import com.elmerio.models.CartStatus
import com.elmerio.models.GenerateCart
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.SelectedOption
import java.io.File
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import okhttp3.MultipartBody

class ProductRepository(val cartService: ProductApi, val cartIdShared: CartStorage) : BaseRepository() {
    /**
     * Builds the request body for a cart item: quantity is always set, notes only when non-empty,
     * and options become an empty list when null. For example, (2, "no onions", null) gives
     * quantity 2, notes "no onions" and options [].
     */
    fun buildCartItemBody(qty: Int, note: String, options: ArrayList<Map<String, Any?>>?): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("quantity", qty)
            if (note.isNotEmpty()) put("notes", note)
            put("options", options ?: arrayListOf<Any>())
        }
    }
    fun addCartItemFlow(
        id: Long,
        qty: Int,
        options: ArrayList<Map<String, Any?>>?
    ): SwitchedFlow<ResponseModel<OnAddItemToCartModel>> {
        val lambda = ParamsRequestLambda(this,id,qty,"", options)
        return SwitchedFlow(cacheFirstProductFlow<ResponseModel<OnAddItemToCartModel>> { lambda() }, this, 2)
    }

    /**
     * Turns each selected option into an id/value map, the shape addCartItemFlow sends.
     */
    fun addToCart(id: Long, qty: Int, options: ArrayList<SelectedOption>) =
        addCartItemFlow(id, qty, options.mapTo(ArrayList()) { mapOf("id" to it.id, "value" to it.value) })

    /**
     * Returns the plain cart as a CartFlow, with its request made by DelegateCallLambda.
     */
    fun getCart(): CartFlow<*> {
        val lambda = DelegateCallLambda(this)
        return CartFlow(cacheFirstProductFlow<ResponseModel<CartModel>> { lambda.invoke() }, 7)
    }

    /**
     * The cart with the given id (null: the stored cart's id), reloaded on the server when refresh
     * is set; its item count is kept with the stored cart.
     */
    fun getCart(cartId: Any?, refresh: Boolean): Flow<ResponseModel<OnAddItemToCartModel.Cart?>> =
        flow { emit(DefaultedRequestLambda(this@ProductRepository, cartId, refresh).invoke()) }
            .onEach { response -> response.data?.count?.let { cartIdShared.saveCount(it, false) } }

    /**
     * The upload request comes from uploadCartImageLambda, built here with the multipart body,
     * file, name and item id.
     */
    fun uploadImage(itemId: Long, file: File?, imageName: String, mediaSrc: MultipartBody?) =
        cacheFirstProductFlow<ResponseModel<JsonObject>>(apiCall = uploadCartImageLambda(mediaSrc, file,imageName, itemId))

    /**
     * Changes an item's quantity, note and options; the request is made through
     * SearchRequestBlock.
     */
    fun updateCartItem(
        qty: Int,
        id: Long,
        note: String,
        options: ArrayList<Map<String, Any?>>?
    ) = cacheFirstProductFlow<ResponseModel<CartModel>> { SearchRequestBlock(this,id,qty,note, options) }

    /**
     * Adds one piece of the product to the shared cart; the cart count is updated from the answer.
     */
    fun quickAddToCart(productId: Long) =
        SwitchedFlow(cacheFirstProductFlow<ResponseModel<OnAddItemToCartModel>> { addToCartLambda(this, productId) }, this, 2)

    /**
     * The shared cart, always from the API.
     */
    fun fetchCart(): Flow<ResponseModel<CartModel>> = cacheFirstProductFlow { DelayedOrderCountFunction(this) }

    fun addCoupon(coupon: String): Flow<ResponseModel<CartModel>> =
        cacheFirstProductFlow { ApplyCouponSuspend(this, coupon)() }

    /**
     * Redeems prizeId against the cart through RedeemLoyaltyPrize, invoked inside the flow.
     */
    fun applyLoyaltyPrize(prizeId: Long): Flow<ResponseModel<CartModel>> =
        cacheFirstProductFlow { RedeemLoyaltyPrize(this, prizeId)() }

    fun uploadAttachment(optionId: Long, image: File?, filename: String?) =
        cacheFirstProductFlow<ResponseModel<JsonObject>> { uploadOptionImage(this, image, filename  , optionId) }

    /**
     * Removes itemId from the cart whose id CartStorage holds.
     */
    fun removeItem(itemId: Long): Flow<ResponseModel<CartModel>> =
        cacheFirstProductFlow { cartService.removeItem(cartIdShared.getCartId(), itemId) }

    /** The emptied cart as a one-cart list, the form the cart reads it in (CartResponseHandler.GET_CART_ITEMS). */
    fun clearCart(): Flow<ResponseListModel<CartModel>> =
        cacheFirstProductFlow<ResponseModel<CartModel>> { cartService.clearCart(cartIdShared.getCartId()) }
            .map { response -> ResponseListModel(ArrayList(listOfNotNull(response.data)), message = response.message) }

    /**
     * Starts checkout for the stored cart with the chosen payment method; isMobile is passed
     * straight to the API.
     */
    fun createCheckout(paymentMethod: String?, isMobile: Boolean): Flow<ResponseModel<CartStatus>> =
        cacheFirstProductFlow { cartService.createCheckout(cartIdShared.getCartId(), paymentMethod, isMobile) }

    /** The new cart's id is kept in the shared cart storage. */
    fun generateCart(): Flow<ResponseModel<GenerateCart>> =
        cacheFirstProductFlow<ResponseModel<GenerateCart>> { cartService.generateCart() }
            .onEach { response -> response.data?.let { cartIdShared.saveCart(it) } }

    /** Assigns the cart with cartId to the signed-in user. */
    fun mergeCart(cartId: Long?): Flow<ResponseModel<JsonObject>> =
        cacheFirstProductFlow { cartService.mergeCart(cartId) }

    /**
     * Fetches the loyalty program through the same flow wrapper; this call takes no cart id.
     */
    fun getLoyaltyProgram(): Flow<ResponseModel<LoyaltyProgram>> =
        cacheFirstProductFlow { cartService.getLoyaltyProgram() }
}
