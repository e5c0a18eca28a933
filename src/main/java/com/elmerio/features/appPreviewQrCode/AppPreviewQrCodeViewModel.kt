package com.elmerio.features.appPreviewQrCode

import com.elmerio.bases.BaseViewModel
import app.fetch.StoreRepository2
import app.storage.LanguageWordsStorage
import app.storage.SchemaStorage
import javax.inject.Inject

/**
 * Holds the store repository and the two prefs stores for the QR preview screen and adds no logic
 * of its own.
 */
class AppPreviewQrCodeViewModel @Inject constructor (
    val storeRepository: StoreRepository2,
    val languageWordsShared: LanguageWordsStorage,
    val schemaShared: SchemaStorage,
): BaseViewModel()
