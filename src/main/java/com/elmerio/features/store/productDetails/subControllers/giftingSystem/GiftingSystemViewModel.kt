/*
 * Orders a product as a gift through the store repository and reports the results as actions: the
 * checkout URL on success, and loader state changes from the request.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import app.base.ui.ShowLoader
import app.gifting.OnGiftingOrderSuccess
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.StoreRepository

@HiltViewModel
class GiftingSystemViewModel @Inject constructor(
    val productsRepository: StoreRepository,
) : BaseViewModel() {

    /** Orders the product as a gift; the sheet then goes on to the payment page the answer names. */
    fun giftProduct(
        productId: Long?, quantity: Int, message: String, senderName: String, receiverName: String,
        countryCode: String?, mobile: String?, date: String, imagePath: String?,
    ) {
        // A null country code, mobile or image path stays in the map as a null entry.
        val gift = hashMapOf<String, Any?>(
            "message" to message, "sender_name" to senderName, "receiver_name" to receiverName,
            "country_code" to countryCode, "mobile" to mobile, "date" to date, "image" to imagePath,
        )
        // Success fires only when the response data holds a checkoutUrl; otherwise no success
        // action is sent.
        request(
            productsRepository.giftProduct(productId, hashMapOf("quantity" to quantity, "gift" to gift)),
            { response -> response.data?.get("checkoutUrl")?.asString?.let { runAction(OnGiftingOrderSuccess(it)) } },
            { runAction(ShowLoader(it)) }
        )
    }
}
