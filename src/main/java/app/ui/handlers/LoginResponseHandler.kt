/*
 * Turns verification request results into view-model events. Kind 0 reads a BaseModel, runs the
 * ResendVerificationCode delegate and then shows the response message. Any other kind reads a
 * LoginModel and passes it on as a LoginSuccess.
 */
package app.ui.handlers

import app.base.ui.ShowSuccessMessage
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LoginModel
import app.auth.ResendVerificationCode as VerificationCodeSuccess

/**
 * Handles verification responses: a message response for kind 0, a login response otherwise.
 */
class LoginResponseHandler(
    val viewModel: VerificationViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val response = result as BaseModel
                viewModel.runDelegate(VerificationCodeSuccess)
                viewModel.runAction(ShowSuccessMessage(response.message))
            }
            else -> {
                val response = result as LoginModel
                viewModel.runDelegate(LoginSuccess(response))
            }
        }
    }
}
