/*
 * Retrofit service that lists orders page by page, reads one order, and cancels or reorders it.
 * Every answer comes back as raw JsonObject.
 */
package app.api

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Orders. Raw answers come back as JsonObject.
 */
interface OrderDetailsApi {

    @GET("orders")
    suspend fun fetchItems(@Query("page") page: Int): JsonObject

    /**
     * This overload filters by status and keeps the same page parameter as fetchItems.
     */
    @GET("orders")
    suspend fun fetchItemsByStatus(@Query("status") status: String, @Query("page") page: Int): JsonObject

    /**
     * fetchOrderDetails, getOrderDetails and fetchOrder all issue this same GET and differ only in
     * name.
     */
    @GET("orders/{id}")
    suspend fun fetchOrderDetails(@Path("id") orderId: Long): JsonObject

    @GET("orders/{id}")
    suspend fun getOrderDetails(@Path("id") id: Long): JsonObject

    @GET("orders/{id}")
    suspend fun fetchOrder(@Path("id") orderId: Long): JsonObject

    /**
     * A POST with no body: the order id in the path is the only input.
     */
    @POST("orders/{id}/cancel")
    suspend fun cancelOrder(@Path("id") orderId: Long): JsonObject

    /** Answers with data.cart_id of the cart the order's products went into. */
    @POST("orders/{id}/reorder")
    suspend fun reorder(@Path("id") orderId: Long): JsonObject
}
