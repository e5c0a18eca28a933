/*
 * Stores the given coupon code on the cart fragment, then sends it through the view model to the
 * cart repository's addCoupon request.
 */
package app.cart.actions

import com.elmerio.features.store.cart.CartFragment

class ApplyCouponHandler(
    private val fragment: CartFragment
) : Function1<String, Unit> {
    override fun invoke(coupon: String) {
        fragment.appliedCoupon.name = coupon
        val repository = fragment.viewModel
        // The code is read back from the stored coupon, so a null name would go out as an empty
        // string.
        val queryValue = fragment.appliedCoupon.name ?: ""
        repository.request(
            repository.cartRepository.addCoupon(
                queryValue
            ),
            CartResponseHandler(repository, 5)
        )
    }
}
