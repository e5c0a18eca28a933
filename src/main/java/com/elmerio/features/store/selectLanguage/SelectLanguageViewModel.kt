/*
 * Fetches the chosen language's words for the selection sheet. On success it stores them and emits
 * SaveAction, which the sheet handles.
 */
package com.elmerio.features.store.selectLanguage

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.StoreRepository2
import app.storage.LanguageWordsStorage
import com.elmerio.models.appArchitecture.SchemaModel
import language.SaveAction

@HiltViewModel
class SelectLanguageViewModel @Inject constructor(
    val storeRepository: StoreRepository2,
    val languageWordsShared: LanguageWordsStorage,
) : BaseViewModel() {

    /** Loads and keeps [language]'s words, then tells the sheet to save the choice (SaveAction). */
    fun loadLanguageWords(language: SchemaModel.Supported) {
        // A null isoCode falls back to "ar"; this method passes only a success handler.
        collectSafely(storeRepository.getLanguageWords(language.isoCode ?: "ar", true), onSuccess = {
            languageWordsShared.saveLanguageWords(it)
            runAction(SaveAction)
        })
    }
}
