/*
 * Loads a thank-you HTML fragment into a WebView inside a minimal page. The dir attribute is rtl
 * only when isRtl is true, so null counts as ltr, and a null message gives an empty body.
 */
package a1

import android.webkit.WebView
import app.core2.ThanksMessageType

/**
 * Shows the thank-you message, an HTML fragment, laid out right-to-left when isRtl is true.
 */
fun WebView.setThanksMessage(message: String?, type: ThanksMessageType, isRtl: Boolean?) {
    val direction = if (isRtl == true) "rtl" else "ltr"
    loadDataWithBaseURL(null, "<html dir=\"$direction\"><body>${message.orEmpty()}</body></html>", "text/html", "utf-8", null)
}
