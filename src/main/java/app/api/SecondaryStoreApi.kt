/*
 * Retrofit service for store info, content pages, comments, notifications, ratings, blogs, home
 * and ads, plus one post to a dynamic URL. Several methods share an endpoint under different
 * names; getStore and fetch, for example, both GET store. Paged calls pass page and per_page
 * through unchanged, and nothing here checks their range.
 */
package app.api

import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Store, pages, ratings and notifications. Raw answers come back as JsonObject.
 */
interface SecondaryStoreApi {

    /**
     * getStore, fetch and getStoreWithLocalizedInfo all read store, and only the last adds a lang
     * query.
     */
    @GET("store")
    suspend fun getStore(): JsonObject

    @GET("store/preview/{code}")
    suspend fun getStorePreview(@Path("code") code: String): JsonObject

    @GET("store")
    suspend fun fetch(): JsonObject

    @GET("store")
    suspend fun getStoreWithLocalizedInfo(@Query("lang") lang: String): JsonObject

    /**
     * getStoreInfo and fetchStoreInfo send the same GET.
     */
    @GET("store/info")
    suspend fun getStoreInfo(): JsonObject

    @GET("store/info")
    suspend fun fetchStoreInfo(): JsonObject

    /**
     * Every map entry becomes its own query parameter, so {"id": "7"} gives store/info?id=7.
     */
    @GET("store/info")
    suspend fun fetchStoreById(@QueryMap map: HashMap<String, String>): JsonObject

    @GET("store/data")
    suspend fun fetchData(): JsonObject

    @GET("store/products")
    suspend fun fetchProductsPage(@Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    @GET("categories")
    suspend fun fetchCategoriesList(@Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    @GET("search")
    suspend fun search(@Query("q") query: String): JsonObject

    /**
     * fetchPage and fetchSecondaryPage take the same three queries but call different paths.
     */
    @GET("pages")
    suspend fun fetchPage(
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("pages/secondary")
    suspend fun fetchSecondaryPage(
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * The body is form-encoded, so the text is sent as a comment field rather than as JSON.
     */
    @FormUrlEncoded
    @POST("pages/{id}/comments")
    suspend fun updatePage(@Path("id") pageId: String, @Field("comment") text: String): JsonObject

    /**
     * Reads a product's comments, paged, by a String key; StoreApi.getComments reads the same path
     * by a Long id.
     */
    @GET("products/{id}/comments")
    suspend fun getByKey(
        @Path("id") key: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("entries/{key}")
    suspend fun fetchEntry(@Path("key") key: String): JsonObject

    @GET("items/{id}")
    suspend fun fetchItem(@Path("id") key: String): JsonObject

    @DELETE("items/{id}")
    suspend fun deleteItem(@Path("id") itemId: Long): JsonObject

    /**
     * Takes a String cart key, where ProductApi takes a Long? id for the same path.
     */
    @GET("cart/{cartId}")
    suspend fun fetchCart(@Path("cartId") key: String): JsonObject

    @GET("notifications")
    suspend fun fetchAll(): JsonObject

    /**
     * Marks one notification read with a PUT that has no body.
     */
    @PUT("notifications/{id}/read")
    suspend fun markRead(@Path("id") key: String): JsonObject

    /**
     * The map is serialized as the JSON body.
     */
    @POST("notifications/token")
    suspend fun submitToken(@Body params: HashMap<String, Any>): JsonObject

    /**
     * Unlike its neighbours, it parses the answer into ResponseModel<BaseModel> rather than
     * returning raw JSON.
     */
    @POST("feedback")
    suspend fun addFeedback(@Body body: HashMap<String, Any>): ResponseModel<BaseModel>

    /**
     * submitRate and rateOrder post to the same ratings path with differently typed maps.
     */
    @POST("ratings")
    suspend fun submitRate(@Body body: HashMap<String, Any?>): JsonObject

    @POST("ratings")
    suspend fun rateOrder(@Body body: MutableMap<String, Any>): JsonObject

    /** The endpoint is a path relative to the base URL, or a full URL. */
    @POST
    suspend fun sendAskText(@Url endpoint: String, @Body body: HashMap<String, String>): JsonObject

    @GET("ratings")
    suspend fun getStoreRatings(): JsonObject

    /**
     * Reads the ratings stored for one order id.
     */
    @GET("ratings/{orderId}")
    suspend fun fetchOrderRatingDetails(@Path("orderId") orderId: Long): JsonObject

    @GET("blogs")
    suspend fun getBlogs(): JsonObject

    /** Null filters are left out. */
    @GET("blogs/articles")
    suspend fun getArticles(
        @Query("category_id") categoryId: String?,
        @Query("tag_id") tagId: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("blogs/articles/{id}")
    suspend fun getArticleById(@Path("id") articleId: String): JsonObject

    @GET("home")
    suspend fun getHome(): JsonObject

    @GET("store/about")
    suspend fun getStoreAbout(): JsonObject

    @GET("pages/{id}")
    suspend fun fetchPageContent(@Path("id") pageId: String): JsonObject

    @GET("pages/{id}/comments")
    suspend fun fetchPageComments(@Path("id") pageId: String): JsonObject

    @GET("categories/custom")
    suspend fun getCustomCategories(): JsonObject

    /**
     * The ISO code is placed into the path, so en gives languages/en/words.
     */
    @GET("languages/{iso}/words")
    suspend fun getLanguageWords(@Path("iso") isoCode: String): JsonObject

    @GET("ads")
    suspend fun getAppAds(): JsonObject

    @GET("payment-methods")
    suspend fun getPaymentMethods(): JsonObject
}
