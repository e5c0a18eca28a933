/*
 * Type 0 reports favourites success with the showError flag and ignores the argument. Any other
 * type needs a ResponseModel, shows its message and refreshes the cart count.
 */
package app.ralbeza.events

import app.base.ui.ShowSuccessMessage
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.ResponseModel

class ErrorOrSuccessHandler(
    private val viewModel: RalbeZaViewModel,
    private val showError: Boolean,
    private val callbackType: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (callbackType) {
            0 -> viewModel.runDelegate(OnFavoritesSuccess(showError))
            else -> viewModel.run {
                runAction(ShowSuccessMessage((it as ResponseModel<*>).message))
                runDelegate(RefreshCartCount)
                if (showError)
                    // The defaults ask for a new cart with an empty url.
                    runDelegate(NavigateToCheckout())
            }
        }
    }
}
