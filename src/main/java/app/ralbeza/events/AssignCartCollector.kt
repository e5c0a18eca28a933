/*
 * On a merge response, marks the cart as assigned, saves it and asks for a fresh cart count; the
 * response body is never read.
 */
package app.ralbeza.events

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.GenerateCart
import com.elmerio.models.ResponseModel

/**
 * Result of merging the guest cart: the cart is stored as assigned to the user and the badge is
 * refreshed.
 */
class AssignCartCollector(
    private val cart: GenerateCart,
    private val viewModel: RalbeZaViewModel
) : (ResponseModel<*>) -> Unit {
    override fun invoke(responseModel: ResponseModel<*>) {
        // Set before saving so that the stored copy records the assignment.
        cart.isAssign = true
        viewModel.cartIdShared.saveCart(cart)
        viewModel.runDelegate(RefreshCartCount)
    }
}
