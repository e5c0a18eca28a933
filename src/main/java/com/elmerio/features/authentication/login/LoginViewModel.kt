package com.elmerio.features.authentication.login

import com.elmerio.bases.BaseViewModel
import app.fetch.AuthRepository
import javax.inject.Inject
import auth.AuthSuccess
import com.elmerio.models.AuthModel

/**
 * Gives the login screen access to AuthRepository.
 */
class LoginViewModel @Inject constructor(
    val authRepository: AuthRepository
) : BaseViewModel() {

    /**
     * Sends the login request; on success the screen goes on to verify the same auth model.
     */
    fun requestSignIn(authModel: AuthModel) {
        collectSafely(authRepository.login(authModel), { runAction(AuthSuccess(authModel)) })
    }
}
