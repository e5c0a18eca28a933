/*
 * Loads the profile for ProfileFragment from AuthRepository, but only while the session reports a
 * logged-in user.
 */
package com.elmerio.features.store.profile

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import profile.ProfileLoadedHandler
import app.fetch.AuthRepository
import app.storage.SessionStorage

@HiltViewModel
class  ProfileViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val userShared: SessionStorage
) : BaseViewModel() {

    fun getUserProfile(isForce:Boolean) {
        // When logged out, no request is made and no result follows. isForce is passed through
        // unchanged.
        if (userShared.isLoggedIn()){
            collectOnSuccess(authRepository.getProfile(isForce), ProfileLoadedHandler(this))
        }
    }
}
