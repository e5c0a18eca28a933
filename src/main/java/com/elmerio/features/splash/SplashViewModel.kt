/*
 * Coordinates the splash. loadData starts a timed wait and the schema request side by side. The
 * request's success goes to CallbackDispatcher, and its completion chains a language-words
 * request. That request's completion marks the data as loaded through ArgumentLambda. The three
 * readiness flags are public, so the objects this view model is handed to can set them.
 * navigateNext is a gate that does nothing until all three are true, and then fires once.
 */
package com.elmerio.features.splash

import androidx.lifecycle.viewModelScope
import app.callbacks.ArgumentLambda
import app.callbacks2.CallbackDispatcher
import app.callbacks2.NavigationTarget
import app.callbacks2.SplashViewModelDelay
import app.callbacks2.StartNavigate
import app.fetch.StoreRepository2
import app.storage.CurrencyStorage
import app.storage.IntroStorage
import app.storage.LanguageStorage
import app.storage.LanguageWordsStorage
import com.elmerio.models.LanguageWords
import app.storage.SchemaStorage
import app.storage.SessionStorage
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AppSetting
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Loads the store schema and moves on once three things are done: the splash animation
 * (splashReady), the minimum splash time (settingsLoaded) and the schema request (dataLoaded).
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    val schemaStore: SchemaStorage,
    val introShared: IntroStorage,
    val userShared: SessionStorage,
    val currencySettings: CurrencyStorage,
    val repository: StoreRepository2,
) : BaseViewModel() {

    /**
     * None of the three flags is cleared in this class, so once set each stays set for the view
     * model's life.
     */
    var splashReady = false
    var settingsLoaded = false
    var dataLoaded = false

    // Set once StartNavigate has been sent, so the three triggers navigate only once.
    private var navigated = false

    /**
     * Requests the schema; CallbackDispatcher case 0 saves it and posts LoadData, and the end of
     * the request marks the data as loaded (ArgumentLambda kind 5).
     */
    fun loadData() {
        // The wait runs in viewModelScope, so it is cancelled with the view model, not with the
        // fragment's view.
        viewModelScope.launch {
            val delay = SplashViewModelDelay(this@SplashViewModel)
            with(delay) { invoke() }
        }
        // The request does not wait for the delay; whichever of the two finishes last decides when
        // navigation can pass. For example, if the schema and words are in while the wait is still
        // running, dataLoaded is true and navigation waits for settingsLoaded.
        repository.fetchStore(true).collectSafely<Any?>(
            onStart = null,
            onSuccess = { CallbackDispatcher(this, 0).invoke(it) },
            onCompletion = { loadWords() }
        )
    }

    /**
     * The words of the language the splash applies (the saved one, else the schema's default, as
     * MainViewModel reads it) are stored before the data counts as loaded (ArgumentLambda kind 5),
     * so the screen that follows, made once, reads them; a failed request still moves on.
     */
    private fun loadWords() {
        // The language is read only now, after the schema request has ended, so a default from the
        // schema just saved can apply.
        val iso = LanguageStorage(schemaStore.context).getCurrentLanguage().isoCode ?: ""
        repository.getLanguageWords(iso, false).collectSafely<Any?>(
            onStart = null,
            onSuccess = { LanguageWordsStorage(schemaStore.context).saveLanguageWords(it as LanguageWords) },
            onEach = null,
            onCompletion = { ArgumentLambda(this, 5).invoke() }
        )
    }

    fun navigateNextIfDataLoaded() {
        // dataLoaded is checked again inside navigateNext, so this differs from navigateNext only
        // by returning sooner when no data is in.
        if (dataLoaded) navigateNext()
    }

    fun navigateNext() {
        // For example, with splashReady and settingsLoaded true but dataLoaded false, the call
        // returns here; the later call made after dataLoaded is set is the one that navigates.
        if (!splashReady || !settingsLoaded || !dataLoaded || navigated) return
        // Set before the action is posted, so a call made while that action is being handled
        // returns early.
        navigated = true
        runAction(StartNavigate(nextTarget()))
    }

    /**
     * A store that forces login sends a logged-out user to the host login first; intro images are
     * shown once; a menu theme opens the restaurant host, anything else the store.
     */
    private fun nextTarget(): NavigationTarget {
        // Both values are read from storage at navigation time, so they reflect the last schema
        // saved.
        val appData: AppData = schemaStore.getAppData2()
        val appSetting: AppSetting = schemaStore.getAppSettings()
        return when {
            // The login rule comes first: a logged-out user of a forced-login store goes to host
            // login even while intro images are pending.
            appSetting.auth?.forced == true && !userShared.isLoggedIn() -> NavigationTarget.HostLogin
            // A null or empty intro list skips the intro, and so does an intro already marked as
            // opened.
            !appData.introImages.isNullOrEmpty() && !introShared.isIntroImagesOpen -> NavigationTarget.Intro
            // Only the menu theme type leads to Restaurant; any other value goes to Store.
            appData.themeType == AppData.ThemeType.menu -> NavigationTarget.Restaurant
            else -> NavigationTarget.Store
        }
    }
}
