package app.fetch

/**
 * Suspends on fetchCart for the shared cart id and returns its result as Any.
 */
suspend fun DelayedOrderCountFunction(holder: ProductRepository): Any {
    return holder.cartService.fetchCart(holder.cartIdShared.getCartId())
}
