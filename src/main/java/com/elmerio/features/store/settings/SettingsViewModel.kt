/*
 * Loads the settings screen's two data sets and sends each result to the fragment as an action.
 * updateSettings fetches the store-about list and emits GetStoreAboutSuccess. refreshWithFlag
 * fetches the profile and emits GetUserDataSuccess, but only when the session reports a login.
 * Both pass fromUpdate straight to the repositories and give getResult no failure handler.
 */
package com.elmerio.features.store.settings

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.lambdas.GetStoreAboutSuccess
import app.lambdas.GetUserDataSuccess
import javax.inject.Inject
import app.fetch.AuthRepository
import app.fetch.StoreRepository2
import app.storage.LanguageStorage
import app.storage.LanguageWordsStorage
import app.storage.SessionStorage

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val storeRepository: StoreRepository2,
    private val authRepository: AuthRepository,
    languageShared: LanguageStorage,
    languageWordsShared: LanguageWordsStorage,
    internal val userShared: SessionStorage,
) : BaseViewModel() {

    fun updateSettings(fromUpdate: Boolean = true) {
        getResult(
            storeRepository.getStoreAbout(fromUpdate),
                onSuccess = {
                    runAction(GetStoreAboutSuccess(it))
                }
            )
    }


    /**
     * When logged out, nothing is requested or sent, so the adapter keeps whatever user it last
     * received.
     */
    fun refreshWithFlag(fromUpdate: Boolean = true) {
        if (userShared.isLoggedIn()){
            getResult(
                authRepository.getProfile(fromUpdate),
                    onSuccess = {
                        runAction(GetUserDataSuccess(it))
                    },
                )
        }
    }

    /** The names SettingsFragmentListener calls the two loads under. */
    fun fetchStoreAbout(fromUpdate: Boolean) = updateSettings(fromUpdate)

    fun fetchUserData(fromUpdate: Boolean) = refreshWithFlag(fromUpdate)
}
