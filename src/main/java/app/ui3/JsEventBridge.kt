/*
 * Exposes one JavaScript-callable method that passes each event name and payload straight to
 * eventHandler.
 */
package app.ui3

import android.webkit.JavascriptInterface

class JsEventBridge(
    private val eventHandler: (event: String, data: String) -> Unit
) {
    /**
     * Only methods with this annotation are visible to page script once the object is registered
     * with a WebView.
     */
    @JavascriptInterface
    fun customEventWithData(event: String, data: String) {
        eventHandler.invoke(event, data)
    }
}
