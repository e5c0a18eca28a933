package com.elmerio.features.appPreviewQrCode

import com.elmerio.bases.BaseViewModel
import app.fetch.StoreRepository
import app.storage.LanguageWordsPrefsShared
import app.storage.SchemaPrefsShared
import javax.inject.Inject

/**
 * Holds the store repository and the two prefs stores for the QR preview screen and adds no logic
 * of its own.
 */
class AppPreviewQrCodeViewModel @Inject constructor (
    val storeRepository: StoreRepository,
    val languageWordsShared: LanguageWordsPrefsShared,
    val schemaShared: SchemaPrefsShared,
): BaseViewModel()
