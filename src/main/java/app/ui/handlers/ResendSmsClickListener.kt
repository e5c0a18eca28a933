/*
 * Handles a click on resend-by-SMS: it empties the code field, then requests a new code by SMS for
 * the fragment's current AuthModel.
 */
package app.ui.handlers

import android.view.View
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.models.AuthModel
import app.databinding.VerifyCodeBinding

class ResendSmsClickListener(
    private val binding: VerifyCodeBinding,
    private val fragment: VerificationFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.codeInput.setText("")
        fragment.viewModel.resendCode(fragment.authModel, AuthModel.ResendCodeType.sms)
    }
}
