/*
 * Handles a loyalty response by mode: mode 0 reads the data as the loyalty program, copies its
 * point balance onto the stored user and announces it as loaded, while any other mode reads it as
 * a cart result, shows its message and clears state.
 */
package app.loyalty.callbacks

import app.base.ui.ShowSuccessMessage
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ResponseModel

class LoyaltyResponseHandler(
    private val viewModel: LoyaltyProgramViewModel,
    private val mode: Int
) : Function1<ResponseModel<*>, Unit> {

    /**
     * Both branches are identical, so every mode reaches handleResponse, and the mode check there
     * picks the work.
     */
    override fun invoke(response: ResponseModel<*>) {
        when (mode) {
            0 -> {
                handleResponse(response)
            }
            else -> {
                handleResponse(response)
            }
        }
    }

    fun handleResponse(response: ResponseModel<*>) {
        when (mode) {
            0 -> {
                // A null payload ends here with no user update and no delegate call; a non-null
                // payload of another type throws ClassCastException at the cast.
                val data = response.data as LoyaltyProgram? ?: return
                // Skipped when no user is stored; a missing customer or point count stores 0.
                viewModel.userShared.getUser()?.let { user ->
                    user.loyaltyProgramPoints = data.customer?.loyaltyProgramPoints ?: 0L
                    viewModel.userShared.saveUser(user)
                }
                viewModel.runDelegate(LoyaltyProgramLoadedAction(data))
            }
            else -> {
                val data = response.data as CartModel?
                viewModel.runAction(ShowSuccessMessage(data?.message))
                viewModel.runDelegate(ClearStateAction)
            }
        }
    }
}
