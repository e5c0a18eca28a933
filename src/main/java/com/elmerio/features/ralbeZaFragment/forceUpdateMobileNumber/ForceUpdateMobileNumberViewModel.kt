package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.AuthRepository
import app.ui.handlers.ActionHandler
import com.elmerio.models.AuthModel

/**
 * Holds the auth repository for the forced phone update sheet; all its state and behaviour comes
 * from BaseViewModel.
 */
@HiltViewModel
class ForceUpdateMobileNumberViewModel @Inject constructor(
    val authRepository: AuthRepository
) :  BaseViewModel() {

    /**
     * Asks for a code to be sent to the new mobile number; on success the server's message is
     * shown and the sheet goes on to verify the number (ActionHandler kind 2).
     */
    fun updateMobileNumber(authModel: AuthModel) {
        collectSafely(authRepository.login(authModel), ActionHandler(2, this, authModel))
    }
}
