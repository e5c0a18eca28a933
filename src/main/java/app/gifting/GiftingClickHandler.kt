/*
 * One handler class serves several roles, chosen by kind. With kind 0 it receives an image index
 * and uploads that preset gift image. With any other kind it receives a clicked view and either
 * launches the image picker (kind 1) or opens the gift-message sheet.
 */
package app.gifting

import android.view.View
import app.core2.AppUtils
import bundles.BundleUtils
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment
import io.ListUtils

class GiftingClickHandler(
    private val fragment: GiftingSystemSheetFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Reached only for kinds other than 0. Kind 1 opens the picker, and any other value shows the
     * message sheet.
     */
    private fun onClick(view: View) {
        when (kind) {
            1 -> fragment.imagePickerLauncher.launch(AppUtils.createImagePickIntent())
            else -> {
                // The chosen message comes back through GiftTextSelectedHandler. The bundle
                // carries the product's gift texts, or an empty list if there are none, plus the
                // current message under old_gift_text.
                val selectGiftMessagesSheetFragment = SelectGiftMessagesSheetFragment()
                selectGiftMessagesSheetFragment.onMessageSelected = GiftTextSelectedHandler(fragment)
                selectGiftMessagesSheetFragment.arguments = BundleUtils.createBundle(
                    "list_messages" to (fragment.product.giftTextsList ?: arrayListOf()),
                    "old_gift_text" to fragment.giftMessage
                )
                selectGiftMessagesSheetFragment.show(
                    fragment.childFragmentManager,
                    "SelectGiftMessagesBottomSheetFragment"
                )
            }
        }
    }

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // the argument is the index of the selected gift image
                val index = (it as Number).toInt()
                // If giftImagesList is null, url is null and uploadImage is still called with it.
                val url = fragment.product.giftImagesList?.let { list -> ListUtils.getOrNull(index, list) }?.url
                fragment.uploadImage(url = url)
            }
            else -> onClick(it as View)
        }
    }
}
