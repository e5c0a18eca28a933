package com.elmerio.features.authentication.registerNewUser

import com.elmerio.bases.BaseViewModel
import app.storage.SessionStorage
import app.fetch.AuthRepository

/**
 * Holds the injected repository and session storage; it defines no behaviour of its own.
 */
class RegisterNewUserViewModel(val authRepository: AuthRepository, val userShared: SessionStorage) : BaseViewModel() {

}
