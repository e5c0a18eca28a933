/*
 * Asks the cart repository to apply the current cart's loyalty prize.
 */
package app.cart.actions

import com.elmerio.features.store.cart.CartFragment

class ApplyLoyaltyPrizeHandler(private val fragment: CartFragment) : Function0<Unit> {
    override fun invoke() {
        val repository = fragment.viewModel
        // If the cart, its loyalty program or its prize is null, prize id 0 is sent.
        val id = fragment.currentCart?.loyaltyProgram?.prize?.id ?: 0L
        repository.request(
            repository.cartRepository.applyLoyaltyPrize(
                id
            ),
            CartResponseHandler(repository, 8)
        )
    }
}
