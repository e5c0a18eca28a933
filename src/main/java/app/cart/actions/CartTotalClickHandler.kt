/*
 * Handles taps on the cart total view, with actionIndex choosing checkout (0), the loyalty program
 * (1) or the special-price sheet (any other value). The checkout and special-price paths run only
 * when the view's userShared reports a logged-in user; otherwise they send UserLoginRequired as a
 * main action. The loyalty path reuses a program the fragment already holds and asks the cart
 * repository for one only when it is null.
 */
package app.cart.actions

import app.ralbeza.events.NavigateToCheckout
import app.norneria.UserLoginRequired
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.views.CartTotalView

class CartTotalClickHandler(
    private val view: CartTotalView,
    private val fragment: CartFragment,
    private val actionIndex: Int
) : Function0<Unit> {

    /**
     * This constructor fixes actionIndex at 1, so it always takes the loyalty program path.
     */
    constructor(fragment: CartFragment, view: CartTotalView) : this(view, fragment, 1)

    override fun invoke() {
        when (actionIndex) {
            0 -> {
                if (view.userShared.isLoggedIn()) {
                    val repository = fragment.viewModel
                    repository.request(
                        repository.cartRepository.createCheckout(null, true),
                        CheckoutRedirectHandler(repository)
                    )
                    // Checkout navigation is sent right after the request call, in the same tap,
                    // rather than from CheckoutRedirectHandler.
                    fragment.onAction(NavigateToCheckout())
                    return
                }
                fragment.sendMainAction(UserLoginRequired)
            }

            1 -> {
                val loyaltyProgram = fragment.selectedLoyaltyProgram
                if (loyaltyProgram != null) {
                    // A held program is handed on as if just fetched, which skips the repository
                    // request.
                    fragment.onAction(OnGetLoyaltyProgramSuccess(loyaltyProgram))
                    return
                }
                val repository = fragment.viewModel
                repository.request(
                    repository.cartRepository.getLoyaltyProgram(),
                    CartResponseHandler(repository, 3)
                )
            }

            else -> {
                if (view.userShared.isLoggedIn()) {
                    val sheetFragment = SpecialPriceSheetFragment()
                    // Cancelling the sheet sends the special-price request from the cart fragment.
                    sheetFragment.onCancel = { fragment.requestSpecialPrice(sheetFragment) }
                    sheetFragment.show(
                        fragment.childFragmentManager,
                        "SpecialPriceSheetFragment"
                    )
                    return
                }
                fragment.sendMainAction(UserLoginRequired)
            }
        }
    }
}
