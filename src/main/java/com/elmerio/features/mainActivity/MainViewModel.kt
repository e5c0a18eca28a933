/*
 * Keeps app-wide data current through three fetch methods. Each one starts a repository flow
 * through BaseViewModel.collectSafely with no start, per-item or completion callback, and passes
 * the result to a MainViewModelHandler built from this view model and a kind number. Callers only
 * start fetches; what happens to each result is left to the handler. launchFlow offers the same
 * loader-free collection for any other flow, with callbacks the caller supplies. The injected
 * storages and repositories are public, so the handlers given this view model can reach them.
 */
package com.elmerio.features.mainActivity

import app.fetch.AuthRepository
import app.fetch.StoreRepository2
import app.norneria.MainViewModelHandler
import app.storage.AdsStorage
import app.storage.LanguageStorage
import app.storage.LanguageWordsStorage
import app.storage.PaymentMethodsStorage
import app.storage.SessionStorage
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The activity's view model: refreshes the data every screen shares (ads, language words, payment
 * methods) in the background and keeps it in storage. MainViewModelHandler handles each result.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val appAdsShared: AdsStorage,
    val languageWordsShared: LanguageWordsStorage,
    val languageShared: LanguageStorage,
    val paymentMethodsShared: PaymentMethodsStorage,
    val userShared: SessionStorage,
    val repository: StoreRepository2,
    val authRepository: AuthRepository,
) : BaseViewModel() {

    /**
     * The store's ads; the list is saved for the screens that show them (handler kind 1).
     */
    fun fetchCountries() {
        // Each call starts a new collection, and the Job it returns is dropped, so nothing here
        // cancels or merges an earlier fetch still running.
        repository.fetchAppAds().collectSafely(
            onStart = null,
            onSuccess = MainViewModelHandler(this, 1),
            onEach = null,
            onCompletion = null
        )
    }

    /**
     * The words of the current language (handler kind 2).
     */
    fun fetchLocalizedElements() {
        // An unset iso code becomes an empty string, and that is still sent as the language to
        // request.
        val language = languageShared.getCurrentLanguage().isoCode ?: ""
        repository.getLanguageWords(language, false).collectSafely(
            onStart = null,
            onSuccess = MainViewModelHandler(this, 2),
            onEach = null,
            onCompletion = null
        )
    }

    /**
     * The map of payment methods and whether each is enabled (handler kind 3).
     */
    fun fetchThemeColors() {
        repository.fetchPaymentMethods().collectSafely(
            onStart = null,
            onSuccess = MainViewModelHandler(this, 3),
            onEach = null,
            onCompletion = null
        )
    }

    /**
     * Collects a request in the background: no loader is shown, and errors go to onError instead of
     * the shared error channel.
     */
    fun launchFlow(flow: Flow<Any?>, onSuccess: (Any?) -> Unit, onError: suspend (Throwable) -> Unit): Job =
        flow.collectSafely(onStart = null, onSuccess = onSuccess, onEach = onError, onCompletion = null)
}
