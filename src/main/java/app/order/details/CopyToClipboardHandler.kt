/*
 * Click handler that copies valueRef's current string to the clipboard, reading it at click time,
 * and shows a success message built from the localized copy label and that value.
 */
package app.order.details

import android.view.View
import app.ui3.MessageStyle
import app.core2.copyToClipboard
import kotlin.jvm.internal.Ref
import pd.showMessage
import java.util.Locale

class CopyToClipboardHandler(
    private val cellView: OrderProductView,
    private val valueRef: Ref.ObjectRef<String>
) : (View) -> Unit {

    override fun invoke(p1: View) {
        val context = cellView.context
        context.copyToClipboard(valueRef.element)
        val context2 = cellView.context
        val localeEnglish = Locale.ENGLISH
        val strings = (cellView.languageWords.mobileApp.strings as HashMap<*, *>)
        // Example: the label "Copied" and the value "ABC" give "Copied ABC".
        val message = String.format(localeEnglish,"%s %s",strings["copy_to_clipboard"], valueRef.element)
        showMessage(context2, message, MessageStyle.SUCCESS)

    }
}
