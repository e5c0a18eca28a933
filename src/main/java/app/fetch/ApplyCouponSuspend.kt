/*
 * Sends the coupon code, keyed "coupon", to the apply-coupon call for the repository's shared cart
 * id.
 */
package app.fetch

class ApplyCouponSuspend(
    private val repository: ProductRepository,
    private val coupon: String
) {
    suspend operator fun invoke() =
        repository.cartService.applyCoupon(repository.cartIdShared.getCartId(),
            hashMapOf("coupon" to coupon))
}
