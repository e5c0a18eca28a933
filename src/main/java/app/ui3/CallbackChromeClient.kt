/*
 * Handles a page's file request: the web view keeps the callback, and an intent built from the
 * chooser parameters goes out through the launcher.
 */
package app.ui3

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import com.elmerio.views.ElmerioWebView

/**
 * Chrome client of [ElmerioWebView]: a page's file chooser is kept on the web view and answered
 * through [fileCallback] with the chooser's intent; [detailsCallback] is the host's detail callback handed over with it.
 */
class CallbackChromeClient(
    private val detailsCallback: ((Any?) -> Unit)?,
    private val webView: ElmerioWebView,
    private val fileCallback: ActivityResultLauncher<Intent>?
) : WebChromeClient() {

    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Stored before launching, so the launcher's result handling finds the callback on the web
        // view.
        webView.fileCallback = filePathCallback
        fileChooserParams?.createIntent()?.let { fileCallback?.launch(it) }
        // Returning true tells the WebView that the callback will be answered later.
        return true
    }
}
