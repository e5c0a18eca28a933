/*
 * Runs one cart screen callback chosen at construction: navigating home, clearing the cart,
 * reloading it, or returning the user's current currency.
 */
package app.cart.actions

import app.ralbeza.events.NavigateToHomePageFragment
import com.elmerio.features.store.cart.CartFragment

class CartActionLambda(
    private val fragment: CartFragment,
    private val caseIndex: Int
) : Function0<Any?> {

    // Several cart screen callbacks share this class; caseIndex selects which one runs.
    override fun invoke(): Any? {
        // Indices 1 and 3 both clear the cart, and 2 and 4 both reload it; any index outside 0 to
        // 4 returns the currency.
        when (caseIndex) {
            0 -> fragment.sendAction(NavigateToHomePageFragment(false), false)
            1 -> fragment.viewModel.clearCart()
            2 -> fragment.viewModel.loadCart()
            3 -> fragment.viewModel.clearCart()
            4 -> fragment.viewModel.loadCart()
            else -> return fragment.userCurrency.currentCurrency
        }
        // All cases but the currency one end here, so callers get either Unit or the currency.
        return kotlin.Unit
    }
}
