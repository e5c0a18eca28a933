package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.AuthRepository

/**
 * Holds the auth repository for the forced phone update sheet; all its state and behaviour comes
 * from BaseViewModel.
 */
@HiltViewModel
class ForceUpdateMobileNumberViewModel @Inject constructor(
    val authRepository: AuthRepository
) :  BaseViewModel() {
}
