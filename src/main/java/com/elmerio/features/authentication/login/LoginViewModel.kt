package com.elmerio.features.authentication.login

import com.elmerio.bases.BaseViewModel
import app.fetch.AuthRepository
import javax.inject.Inject

/**
 * Gives the login screen access to AuthRepository and adds no logic of its own.
 */
class LoginViewModel @Inject constructor(
    val authRepository: AuthRepository
) : BaseViewModel()
