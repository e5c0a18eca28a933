package app.fetch

import com.google.gson.JsonObject

/**
 * Suspends on fetchCart for the shared cart id and returns its result.
 */
suspend fun DelayedOrderCountFunction(holder: ProductRepository): JsonObject {
    return holder.cartService.fetchCart(holder.cartIdShared.getCartId())
}
