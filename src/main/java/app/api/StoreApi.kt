/*
 * Retrofit service for the product catalogue: product details, listings, search, comments,
 * reviews, questions, the wishlist, brands, loyalty and uploads. Many methods are overloads or
 * aliases of one endpoint, differing only in name or parameter types, so Kotlin picks by argument
 * type; getProductDetails(5L) and getProductDetails("5") call different overloads. fetchProduct is
 * the only call that parses its answer into ResponseModel<Product>; the rest return raw JSON.
 * Retrofit skips a null @Query value, so nullable filters disappear from the URL instead of being
 * sent empty.
 */
package app.api

import com.elmerio.models.Product
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Products and catalogue. Raw answers come back as JsonObject and are parsed by the callers.
 */
interface StoreApi {

    /**
     * The String overload URL-encodes the text into the path; the Long overload below writes the
     * number in decimal.
     */
    @GET("products/{id}")
    suspend fun getProductDetails(@Path("id") productId: String): JsonObject

    @GET("products/{id}")
    suspend fun getProductDetails(@Path("id") id: Long): JsonObject

    /**
     * getById and fetchDetail repeat the same GET as the Long getProductDetails.
     */
    @GET("products/{id}")
    suspend fun getById(@Path("id") itemId: Long): JsonObject

    @GET("products/{id}")
    suspend fun fetchDetail(@Path("id") id: Long): JsonObject

    /**
     * The only product lookup that lets the converter build ResponseModel<Product> instead of raw
     * JSON.
     */
    @GET("products/{id}")
    suspend fun fetchProduct(@Path("id") productId: Long): ResponseModel<Product>

    @GET("products")
    suspend fun fetch(): JsonObject

    /**
     * The two fetchProducts overloads differ only in the category id's type. Their JsonObject?
     * return type lets an empty reply body come back as null instead of failing.
     */
    @GET("products")
    suspend fun fetchProducts(
        @Query("category_id") categoryId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject?

    @GET("products")
    suspend fun fetchProducts(
        @Query("category_id") categoryId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject?

    @GET("products")
    suspend fun getProducts(
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * fetchPage and the q overload of getPage repeat the getProducts request under other names.
     */
    @GET("products")
    suspend fun fetchPage(
        @Query("q") key: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("products")
    suspend fun getPage(
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * A null sort is dropped from the query, leaving q and the paging values.
     */
    @GET("products/search")
    suspend fun searchProducts(
        @Query("q") query: String,
        @Query("sort") sort: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * Here q itself may be null; it is then dropped, so only the paging values are sent.
     */
    @GET("products/search")
    suspend fun searchProducts(
        @Query("q") query: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * page is a String here and comes first; a null q is dropped.
     */
    @GET("products")
    suspend fun getProductsByCategory(
        @Query("page") page: String,
        @Query("category_id") categoryId: String,
        @Query("q") query: String?
    ): JsonObject

    /**
     * This getPage overload filters by category with an integer type rather than a search query.
     */
    @GET("products")
    suspend fun getPage(
        @Query("category_id") categoryId: Long,
        @Query("page") page: Int,
        @Query("type") type: Int
    ): JsonObject

    /** The product's favourite state. */
    @GET("products/{id}/favorite")
    suspend fun addComment(@Path("id") productId: Long): JsonObject

    /**
     * Form-encoded, so the text goes as a comment field. It shares its name with the GET above,
     * and Kotlin tells them apart by the extra text argument.
     */
    @FormUrlEncoded
    @POST("products/{id}/comments")
    suspend fun addComment(@Path("id") productId: Long, @Field("comment") text: String): JsonObject

    /**
     * Sends all five contact fields form-encoded with PUT, and none of the parameter types allows
     * null.
     */
    @FormUrlEncoded
    @PUT("profile/contact")
    suspend fun updateProfileContact(
        @Field("id") id: Long,
        @Field("country_code") countryCode: String,
        @Field("mobile") mobile: String,
        @Field("email") email: String,
        @Field("status") status: Long
    ): JsonObject

    /**
     * The question map is sent as a JSON body to the product's questions path.
     */
    @POST("products/{id}/questions")
    suspend fun askProduct(@Path("id") id: Long, @Body payload: HashMap<String, String>): JsonObject

    /**
     * Either filter may be null and is then left out of the query.
     */
    @GET("questions")
    suspend fun searchAsks(
        @Query("q") searchTerm: String?,
        @Query("sort") sortKey: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * Posts an arbitrary parameter map to the product's notify path.
     */
    @POST("products/{id}/notify")
    suspend fun notifyProduct(
        @Path("id") productId: Long,
        @Body parameters: HashMap<String, Any>
    ): JsonObject

    /**
     * Takes only the product id; no review id is sent.
     */
    @DELETE("products/{id}/reviews")
    suspend fun deleteReview(@Path("id") productId: Long): JsonObject

    /**
     * Posts a raw JsonObject body and returns raw JSON.
     */
    @POST("pages/{id}/items")
    suspend fun fetchItem(@Path("id") pageId: Long, @Body body: JsonObject): JsonObject

    /**
     * This overloads the no-argument fetch above but goes to loyalty rather than products, so the
     * argument alone decides the endpoint.
     */
    @GET("loyalty")
    suspend fun fetch(@Query("duration") duration: Long): JsonObject

    /**
     * Same duration query as fetch, on the latest sub-path.
     */
    @GET("loyalty/latest")
    suspend fun fetchLatest(@Query("duration") duration: Long): JsonObject

    /**
     * Generic multipart upload of parts the caller builds.
     */
    @Multipart
    @POST("uploads")
    suspend fun uploadParts(@Part parts: List<MultipartBody.Part>): JsonObject

    /**
     * The map is serialized as the JSON body, and its values may be null.
     */
    @POST("user-info")
    suspend fun submitUserInfo(@Body data: HashMap<String, Any?>): JsonObject
    /** type is "latest_products" or "most_sales"; null parameters are left out. */
    @GET("products")
    suspend fun getProductsPage(
        @Query("category_id") categoryId: String?,
        @Query("type") type: String?,
        @Query("sort") sort: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * Paged comments for a numeric product id.
     */
    @GET("products/{id}/comments")
    suspend fun getComments(
        @Path("id") productId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * The review map is sent as the JSON body; deleteReview above uses the same path with DELETE.
     */
    @POST("products/{id}/reviews")
    suspend fun addReview(@Path("id") productId: Long, @Body body: HashMap<String, Any>): JsonObject

    /**
     * The image body map allows null values.
     */
    @POST("products/{id}/images")
    suspend fun appendProductImage(@Path("id") productId: Long, @Body body: HashMap<String, Any?>): JsonObject

    @GET("products/{id}/size-guides")
    suspend fun getTableSize(@Path("id") productId: Long): JsonObject

    /**
     * The quantity goes as a query value, so 3 gives offers?quantity=3.
     */
    @GET("products/{id}/offers")
    suspend fun getOffersList(@Path("id") productId: Long, @Query("quantity") quantity: Int): JsonObject

    @GET("products/{id}/gift")
    suspend fun getProductGiftInfo(@Path("id") productId: Long): JsonObject

    @GET("products/{id}/related")
    suspend fun getMaybeYouLikeProducts(@Path("id") productId: Long): JsonObject

    @POST("products/{id}/booking")
    suspend fun addBookingToCart(@Path("id") productId: Long): JsonObject

    /**
     * productId is Long?, and a null id makes Retrofit throw before anything is sent, because path
     * values may not be null.
     */
    @POST("products/{id}/gift")
    suspend fun giftProduct(@Path("id") productId: Long?, @Body body: HashMap<String, Any?>): JsonObject

    /**
     * addToFavorites and removeFromFavorites share the wishlist/{id} path, one with POST and one
     * with DELETE.
     */
    @POST("wishlist/{id}")
    suspend fun addToFavorites(@Path("id") productId: Long): JsonObject

    @DELETE("wishlist/{id}")
    suspend fun removeFromFavorites(@Path("id") productId: Long): JsonObject

    @GET("wishlist")
    suspend fun getWishlist(): JsonObject

    /**
     * Brand search with a required query and paging.
     */
    @GET("brands")
    suspend fun getBrands(
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * The return type is nullable like fetchProducts, so an empty reply body gives null.
     */
    @GET("brands/{id}/products")
    suspend fun getBrandProducts(
        @Path("id") brandId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject?
}
