/*
 * A click listener that copies the order id to the clipboard as decimal text. It then shows a
 * success message made of the fragment's copy_to_clipboard word followed by the id.
 */
package order.events

import android.view.View
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import pd.showMessage
import app.ui3.MessageStyle
import app.core2.copyToClipboard
import java.util.Locale

class CopyOrderIdListener(
    private val fragment: OrderDetailsFragment,
    private val orderId: Long
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.requireContext().copyToClipboard(orderId.toString())
        // Locale.ENGLISH keeps the id in Western digits whatever the device locale; for id 1042
        // the text is the word, a space, then 1042.
        showMessage(
            fragment.requireContext(), String.format(
                Locale.ENGLISH, "%s %d", fragment.languageWords.mobileApp.strings["copy_to_clipboard"], orderId
            ), MessageStyle.SUCCESS
        )
    }
}
