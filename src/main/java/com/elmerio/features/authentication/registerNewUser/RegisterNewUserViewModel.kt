package com.elmerio.features.authentication.registerNewUser

import com.elmerio.bases.BaseViewModel
import app.storage.SessionStorage
import app.fetch.AuthRepository
import app.fetch.SignUpCall
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow
import navigation.NavigateBack

/**
 * Registers the verified contact and keeps the session the server answers with.
 */
class RegisterNewUserViewModel(val authRepository: AuthRepository, val userShared: SessionStorage) : BaseViewModel() {

    /** Signs [authModel]'s contact up with the names typed; the screen then leaves for home. */
    fun register(authModel: AuthModel, firstName: String, lastName: String) {
        collectSafely(flow { emit(SignUpCall(authRepository, authModel, firstName, lastName)()) }, {
            userShared.saveLoginModel(authRepository.getObject<LoginModel>(it as JsonObject))
            runAction(NavigateBack)
        })
    }
}
