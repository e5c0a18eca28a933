/*
 * Retrofit service for the cart. It covers fetching the cart, adding and updating items, coupons,
 * loyalty prizes, image uploads and checkout. Most paths take a nullable cartId, and Retrofit
 * rejects a null path value with IllegalArgumentException before any request is sent. generateCart
 * creates the cart whose id the other calls use, and mergeCart moves a guest cart to the signed-in
 * user.
 */
package app.api

import com.elmerio.models.OnAddItemToCartModel.Cart
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The cart, keyed by the cart id the app keeps. Raw answers come back as JsonObject.
 */
interface ProductApi {

    /**
     * The overload without an id; the server decides which cart comes back.
     */
    @GET("cart")
    suspend fun fetchCart(): JsonObject

    @GET("cart/{cartId}")
    suspend fun fetchCart(@Path("cartId") cartId: Long?): JsonObject

    /**
     * Unlike the other calls, this one has the converter parse straight into ResponseModel<Cart?>.
     * cartId is Any?, so a Long or a String both reach the path through toString.
     */
    @GET("cart/{cartId}")
    suspend fun getCart(@Path("cartId") cartId: Any?, @Query("refresh") forceReload: Boolean): ResponseModel<Cart?>

    /**
     * addToCart and updateCartItem send the same POST; updateCartItem's body also allows values
     * that are not integers.
     */
    @POST("cart/{cartId}/products/{productId}")
    suspend fun addToCart(
        @Path("cartId") cartId: Long?,
        @Path("productId") productId: Long,
        @Body body: HashMap<String, Int>
    ): JsonObject

    @POST("cart/{cartId}/products/{productId}")
    suspend fun updateCartItem(
        @Path("cartId") cartId: Long?,
        @Path("productId") productId: Long,
        @Body body: HashMap<String, Any>
    ): JsonObject

    /**
     * Sends a PUT to one cart line, identified by its item id, with an arbitrary field map.
     */
    @PUT("cart/{cartId}/items/{itemId}")
    suspend fun search(
        @Path("cartId") cartId: Long?,
        @Path("itemId") itemId: Long,
        @Body body: HashMap<String, Any>
    ): JsonObject

    @GET("cart/{cartId}/count")
    suspend fun countConfig(@Path("cartId") cartId: Long?): JsonObject

    @GET("cart/{cartId}/config")
    suspend fun fetchConfig(@Path("cartId") cartId: Long?): JsonObject

    /**
     * expiry travels as a query value next to the cart id in the path.
     */
    @GET("cart/{cartId}/expiry")
    suspend fun expiry(@Path("cartId") cartId: Long?, @Query("expiry") expiry: Long): JsonObject

    @POST("cart/{cartId}/coupon")
    suspend fun applyCoupon(@Path("cartId") cartId: Long?, @Body body: HashMap<String, String>): JsonObject

    /**
     * redeemPrize and requestLoyaltyPrize post the same JsonObject body to the same path.
     */
    @POST("cart/{cartId}/loyalty-prize")
    suspend fun redeemPrize(@Path("cartId") cartId: Long?, @Body body: JsonObject): JsonObject

    @POST("cart/{cartId}/loyalty-prize")
    suspend fun requestLoyaltyPrize(@Path("cartId") cartId: Long?, @Body body: JsonObject): JsonObject

    /**
     * There are two multipart upload paths, one for item images and one for option images, and
     * both take parts the caller has built.
     */
    @Multipart
    @POST("cart/{cartId}/items/images")
    suspend fun uploadCartItemImage(
        @Path("cartId") cartId: Long?,
        @Part parts: List<MultipartBody.Part>
    ): JsonObject

    @Multipart
    @POST("cart/{cartId}/options/images")
    suspend fun uploadImage(@Path("cartId") cartId: Long?, @Part parts: List<MultipartBody.Part>): JsonObject

    /** A special-price request. */
    @POST("price-requests")
    suspend fun sendRequest(@Body request: Any?): JsonObject

    /** Answers with data.cart_id of the new cart. */
    @POST("cart")
    suspend fun generateCart(): JsonObject

    /**
     * Deletes the whole cart; removeItem below deletes a single line by its item id.
     */
    @DELETE("cart/{cartId}")
    suspend fun clearCart(@Path("cartId") cartId: Long?): JsonObject

    @DELETE("cart/{cartId}/items/{itemId}")
    suspend fun removeItem(@Path("cartId") cartId: Long?, @Path("itemId") itemId: Long): JsonObject

    /** Assigns the guest cart to the signed-in user. */
    @POST("cart/{cartId}/assign")
    suspend fun mergeCart(@Path("cartId") cartId: Long?): JsonObject

    /** Null parameters are left out. */
    @POST("cart/{cartId}/checkout")
    suspend fun createCheckout(
        @Path("cartId") cartId: Long?,
        @Query("payment_method") paymentMethod: String?,
        @Query("is_mobile") isMobile: Boolean
    ): JsonObject

    /**
     * The only call here that takes no cart id.
     */
    @GET("loyalty")
    suspend fun getLoyaltyProgram(): JsonObject
}
