/*
 * Wraps the fragment in a minimal html document whose dir attribute sets the text direction. A
 * null rtl counts as left to right.
 */
package viewutils

import android.webkit.WebView

/**
 * Loads an HTML fragment (a product, article, page or size-guide description) into the web view,
 * laid out right to left when [rtl] is true.
 */
fun WebView.loadHtml(html: String, rtl: Boolean?) {
    val direction = if (rtl == true) "rtl" else "ltr"
    loadDataWithBaseURL(null, "<html dir=\"$direction\"><body>$html</body></html>", "text/html", "UTF-8", null)
}
