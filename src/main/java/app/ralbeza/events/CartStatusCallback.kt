/*
 * Answers a cart status reply by going to checkout, announcing an active cart, or clearing the
 * saved cart and loading it again.
 */
package app.ralbeza.events

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

class CartStatusCallback(
    private val generateNewCart: Boolean,
    private val url: String?,
    private val viewModel: RalbeZaViewModel
) : (ResponseModel<*>) -> Unit {
    /**
     * Null data does nothing. The condition groups as (next page is checkout and generateNewCart)
     * or a non-empty url.
     */
    override fun invoke(responseModel: ResponseModel<*>) {
        (responseModel.data as CartStatus?)?.let { data ->
            if (data.nextStep?.toPage == "checkout" && generateNewCart || !url.isNullOrEmpty()) {
                // The flag is true only when no url was given, while the url sent is the reply's
                // next-step url or empty.
                viewModel.runDelegate(NavigateToCheckout(url.isNullOrEmpty(), data.nextStep?.url.orEmpty()))
            } else
                if (data.active == true)
                    viewModel.run {
                        runDelegate(RefreshCartCount)
                        runDelegate(CartIsActive)
                    }
                else {
                    viewModel.cartIdShared.clearCart()
                    viewModel.loadCart()
                }

        }
    }
}
