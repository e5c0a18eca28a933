package com.elmerio.features.store.notifyMe

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.StoreRepository
import app.callbacks2.CallbackDispatcher

/**
 * Exposes the repository so the sheet can call it directly.
 */
@HiltViewModel
class NotifyMeSheetViewModel @Inject constructor(
    val productsRepository: StoreRepository
) :
    BaseViewModel() {

    /**
     * Asks to be told when the product (with the given option) is available again.
     */
    fun sendPriceAndAvailabilityNotifyRequest(productId: Long, optionsId: Int, countryCode: String, mobile: String, email: String) {
        // The server's message, then the sheet closes (CallbackDispatcher kind 12).
        collectSafely(productsRepository.notifyMe(productId, optionsId.toLong(), countryCode, mobile, email), CallbackDispatcher(this, 12))
    }
}
