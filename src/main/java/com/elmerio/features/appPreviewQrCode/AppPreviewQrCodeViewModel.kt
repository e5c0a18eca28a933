package com.elmerio.features.appPreviewQrCode

import com.elmerio.bases.BaseViewModel
import app.fetch.StoreRepository2
import app.storage.LanguageWordsStorage
import app.storage.SchemaStorage
import javax.inject.Inject
import qrpreview.ResponseModelHandler
import app.base.ui.ShowErrorMessage
import com.elmerio.domain.responseHandler.ApplicationError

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
        // A refused code reaches the screen's onAction (its message, then the scan again).
        collectSafely(storeRepository.getStorePreview(code), ResponseModelHandler(this)) {
            runAction(ShowErrorMessage(it as? ApplicationError ?: ApplicationError("exception: ${it.message}")))
        }
    }
}
