/*
 * Reads a cart status response and dispatches NavigateToCheckout only when its next step points to
 * the checkout page.
 */
package app.cart.actions

import app.ralbeza.events.NavigateToCheckout
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

class CheckoutRedirectHandler(private val cartViewModel: CartViewModel) : (ResponseModel<*>) -> Unit {

    override fun invoke(apiResponse: ResponseModel<*>) {
        val cartStatus = apiResponse.data as CartStatus? ?: return
        val nextStep = cartStatus.nextStep
        
        // Any other toPage, or a missing next step, does nothing. A missing url still navigates,
        // with an empty url.
        if (nextStep?.toPage == "checkout") {
            val nextUrl = cartStatus.nextStep?.url ?: ""
            cartViewModel.runDelegate(NavigateToCheckout(url = nextUrl))
        }
    }
}
