package com.elmerio.features.authentication.verification

import app.fetch.AuthRepository
import navigation.NavigateBack as BackNavigationAction
import app.ui.handlers.LoginSuccess
import app.auth.ResendVerificationCode as ResendTimerAction
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import app.ui2.VerificationCodeSuccess

class VerificationViewModel(val authRepository: AuthRepository) : BaseViewModel() {

    /**
     * A successful resend restarts the countdown in the fragment through ResendTimerAction.
     */
    fun resendCode(authModel: AuthModel, resendType : AuthModel.ResendCodeType) {
        collectSafely(
                authRepository.resendCode(authModel, resendType),
                { runAction(ResendTimerAction) }
        )
    }
    /**
     * Both branches report only success; failures are left to collectSafely.
     */
    fun verifyCode(authModel: AuthModel, verifyForDelete: Boolean) {
            // account deletion is confirmed through its own repository call
            if (verifyForDelete) {
                collectSafely(authRepository.verifyDeleteCode(authModel),
                    { runAction(BackNavigationAction) }
                )
            } else {
                // The returned LoginModel is passed to the fragment, which decides between
                // registration and home from its case.
                collectSafely(authRepository.verifyCode(authModel),
                    { runAction(LoginSuccess(it as LoginModel)) }
                )
            }
        }

    /**
     * Asks for a code to be sent to the email or phone in authModel; on success the fragment
     * opens the code screen for that model.
     */
    fun submitVerificationCode(authModel: AuthModel) {
        collectSafely(authRepository.login(authModel), { runAction(VerificationCodeSuccess(authModel)) })
    }
}
