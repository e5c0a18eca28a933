package app.fetch

import app.api.ProductApi
import app.base.ui.BaseRepository
import app.storage.CartStorage
import app.ui.CartFlow
import com.elmerio.models.CartModel
import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.ResponseModel
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

class ProductRepository(val cartService: ProductApi, val cartIdShared: CartStorage) : BaseRepository() {
    /**
     * "notes" is sent only when non-empty; a null options list becomes an empty list, so
     * "quantity" and "options" are always present.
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
    ): SwitchedFlow<*> {
        // Adding passes an empty note.
        val lambda = ParamsRequestLambda(this,id,qty,"", options)
        return SwitchedFlow(lambda.convertToAltMainFlow<Product>(), this, 2)
    }

    fun getCart(): CartFlow<*> {
        val lambda = DelegateCallLambda(this)
        return CartFlow(lambda.convertToAltMainFlow<Cart>(), 7)
    }

    fun uploadImage(itemId: Long, file: File?, imageName: String, mediaSrc: MultipartBody?) =
        UploadCartImageLambda(this,mediaSrc, file,imageName, itemId).convertToAltMainFlow<CartItem>()

    /**
     * Quantity comes before id here, the reverse of addCartItemFlow.
     */
    fun updateCartItem(
        qty: Int,
        id: Long,
        note: String,
        options: ArrayList<Map<String, Any?>>?
    ) = SearchRequestBlock(this,id,qty,note, options).convertToAltMainFlow<CartItem>()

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

    fun applyLoyaltyPrize(prizeId: Long): Flow<ResponseModel<CartModel>> =
        cacheFirstProductFlow { RedeemLoyaltyPrize(this, prizeId)() }

    fun uploadAttachment(optionId: Long, image: File?, filename: String?) =
        UploadOptionImage(this, image, filename  , optionId).convertToAltMainFlow<CartItem>()
}
