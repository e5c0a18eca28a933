package com.elmerio.features.appPreviewQrCode

import com.elmerio.bases.BaseViewModel
import app.fetch.StoreRepository2
import app.storage.LanguageWordsStorage
import app.storage.SchemaStorage
import javax.inject.Inject
import qrpreview.ResponseModelHandler

/**
 * Holds the store repository and the two prefs stores for the QR preview screen; a scanned code
 * loads the previewed store's schema and words (ResponseModelHandler).
 */
class AppPreviewQrCodeViewModel @Inject constructor (
    val storeRepository: StoreRepository2,
    val languageWordsShared: LanguageWordsStorage,
    val schemaShared: SchemaStorage,
): BaseViewModel() {
    fun verifyCode(code: String) {
        collectSafely(storeRepository.getStorePreview(code), ResponseModelHandler(this))
    }
}
