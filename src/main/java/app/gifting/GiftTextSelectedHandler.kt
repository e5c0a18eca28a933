/*
 * Applies a gift text chosen from the message list by storing it on the sheet and copying it into
 * both message fields.
 */
package app.gifting

import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.models.ProductDetails

class GiftTextSelectedHandler(
    private val fragment: GiftingSystemSheetFragment,
) : Function1<ProductDetails.GiftIText, Unit> {

    override fun invoke(it: ProductDetails.GiftIText) {
        // A null text becomes an empty string, so the fields are cleared rather than left as they
        // were.
        val value = it.text ?: ""
        // When the sheet's binding is null, nothing happens, and giftMessage is not updated
        // either.
        fragment.binding?.also { dataBinding ->

            fragment.giftMessage = value
            dataBinding.actions.run {
                messageText.setText(value)
                messageInput.setText(value)
            }
        }
    }
}
