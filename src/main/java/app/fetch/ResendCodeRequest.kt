/*
 * Builds a request map from the auth model and resend type, then sends it to the resend-code
 * service.
 */
package app.fetch

import com.elmerio.models.AuthModel

class ResendCodeRequest(val authRepository: AuthRepository, val model: AuthModel, val type: AuthModel.ResendCodeType) {

    suspend operator fun invoke(): Any? {
        val data = AuthRepository.toRequestMap(model, type)
        return authRepository.authService.resendCode(data)
    }
}
