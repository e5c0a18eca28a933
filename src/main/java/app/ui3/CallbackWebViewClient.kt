/*
 * Forwards WebView navigation events to two optional callbacks, leaving page loading itself
 * unchanged.
 */
package app.ui3

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CallbackWebViewClient(
    private val onLoadUrl: ((url: String, view: WebView?) -> Unit)?,
    private val onPageLoaded: ((url: String, view: WebView?) -> Unit)?
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // A null url reaches the callback as the string "null", because toString on a null String?
        // returns that.
        onLoadUrl?.invoke(url.toString(), view)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onPageLoaded?.invoke(url.toString(), view)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // onLoadUrl is also called from onPageStarted, so one navigation can reach it twice.
        request?.let {
            onLoadUrl?.invoke(it.url.toString(), view)
        }
        // Returning false lets the WebView load the request itself.
        return false
    }
}
