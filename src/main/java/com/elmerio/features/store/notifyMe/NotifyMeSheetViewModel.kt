package com.elmerio.features.store.notifyMe

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.StoreRepository
import app.base.ui.ShowSuccessMessage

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
        getResult(productsRepository.notifyMe(productId, optionsId.toLong(), countryCode, mobile, email)) { response ->
            runAction(ShowSuccessMessage(response.message))
        }
    }
}
