/*
 * Supplies the gift message sheet's list from its arguments under "list_messages", or null when
 * there are no arguments.
 */
package app.sheet.callbacks

import android.os.Build
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment
import com.elmerio.models.ProductDetails

class GiftMessagesProvider(private val fragment: SelectGiftMessagesSheetFragment) :
    () -> ArrayList<ProductDetails.GiftIText>? {
    override fun invoke(): ArrayList<ProductDetails.GiftIText>? {
        return fragment.arguments?.let {
            // On API 33 and up this uses the Bundle's own class-checked overload rather than
            // BundleCompat.
            if (Build.VERSION.SDK_INT >= 33) it.getParcelableArrayList("list_messages", ProductDetails.GiftIText::class.java)
            else it.getParcelableArrayList("list_messages")
        }
    }
}
