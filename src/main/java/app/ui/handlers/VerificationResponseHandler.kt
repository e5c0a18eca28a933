/*
 * Runs the ResendVerificationCode delegate on the view model and then shows the response message
 * as a success message.
 */
package app.ui.handlers

import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.models.BaseModel
import app.auth.ResendVerificationCode as ClearVerification

class VerificationResponseHandler(
    val viewModel: VerificationViewModel
) : (BaseModel) -> Unit {
    override fun invoke(result: BaseModel) {
        viewModel.runDelegate(ClearVerification)
        viewModel.runAction(app.base.ui.ShowSuccessMessage(result.message))
    }
}
