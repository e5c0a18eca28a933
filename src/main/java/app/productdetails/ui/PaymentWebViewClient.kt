/*
 * Sets how a payment web view behaves, based on an integer mode fixed at construction. In modes 1
 * and 2, each link the page tries to follow goes to the context's openUrl and is not loaded in the
 * web view; other modes keep the default WebViewClient handling. When a page finishes loading in
 * mode 0, a stylesheet is added to it by running a javascript: URL through the wrapped view's
 * loadWithHeaders; other modes just call the default handler.
 */
package app.productdetails.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elmerio.views.ElmerioWebView
import app.core2.openUrl

/**
 * webView supplies the context for openUrl and receives the injected script; the callbacks use it
 * instead of their own view argument.
 */
class PaymentWebViewClient(private val webView: ElmerioWebView, private val mode: Int) : WebViewClient() {

    /**
     * Returning true tells the web view the load was handled here, so it does not load the URL
     * itself; the super result lets loading go on normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when(mode){
            // Modes 1 and 2 run the same code: the request URL is turned into a string and passed
            // to openUrl.
            1 -> {webView.context.openUrl(request?.url.toString()) }
            2 -> {webView.context.openUrl(request?.url.toString())}
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
        // Reached only by modes 1 and 2, because the else branch returns earlier.
        return true
    }

    /**
     * Runs after each finished page load, so in mode 0 another style node is appended on every
     * load.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // The script runs as an immediately invoked function that creates a style element, fills
        // it with CSS and appends it to document.head; added last, its rules beat earlier page
        // rules of equal specificity, and the [class^=...] selectors match any class attribute
        // that starts with the given text.
        when(mode) {
            // Injects styles that show the installments popup full-screen without its close controls
            0 -> webView.loadWithHeaders("javascript:(function() { \n    \n        var node = document.createElement('style');\n\n        node.type = 'text/css';\n        node.innerHTML = ' \n        \n        html, body {\n        height: 100%;\n        margin: 0;\n    }\n\n    [class^=\"styles__tabby-promo-wrapper\"] {\n        background: none;\n        padding: 0;\n    }\n\n    [class^=\"styles__body\"] {\n        padding: 0;\n    }\n\n    [class^=\"styles__close\"] {\n        display: none !important;\n    }\n\n    .spotii-popup__content {\n        width: 100%;\n        padding: 0;\n        box-shadow: none;\n        border-radius: 0;\n    }\n\n    .spotii-popup__close {\n        display: none !important;\n    }\n    .spotii-popup {\n      position: fixed;\n      left: 0;\n      top: 0;\n      bottom: 0;\n      right: 0;\n      z-index: 99998\n    }\n\n    .spotii-popup__backdrop {\n      position: absolute;\n      left: 0;\n      top: 0;\n      bottom: 0;\n      right: 0;\n      background: rgba(0, 0, 0, .5)\n    }\n\n    .spotii-popup__wrap {\n      width: 100%;\n      max-width: 754px;\n      position: relative;\n      left: 0;\n      top: 0;\n      height: 100%;\n      transform: none;\n      border-radius: 0;\n      overflow-y: auto\n    }\n\n    .spotii-popup__content {\n      color: #333;\n      font-size: 16px;\n      text-align: center;\n      box-sizing: border-box;\n      background: #fff;\n      border-radius: 16px;\n      padding: 40px 32px 24px;\n      box-shadow: 0 4px 15px rgba(0, 0, 0, .15);\n      min-height: 100%;\n    }\n\n    .spotii-popup__close {\n      display: none !important;\n    }\n\n    .spotii-popup__logo {\n      width: 160px;\n      margin: 0 auto 16px\n    }\n\n    .spotii-popup__moto {\n      font-weight: 700;\n      font-size: 1.25em;\n      margin: 0 0 8px\n    }\n\n    .spotii-popup__moto b {\n      color: #ff4d4a\n    }\n\n    .spotii-popup__statement {\n      color: #666;\n      margin: 0 0 40px\n    }\n\n    .spotii-popup__row {\n      overflow: hidden;\n      text-align: center\n    }\n\n    .spotii-popup__col {\n      display: inline-block;\n      vertical-align: top;\n      width: 230px;\n      box-sizing: border-box;\n      padding-left: 12px;\n      padding-right: 12px;\n      margin-bottom: 40px\n    }\n\n    .spotii-popup__icon {\n      color: #ff4d4a;\n      display: inline-block;\n      vertical-align: middle;\n      padding: 20px;\n      background: #066;\n      background: rgba(255, 77, 74, .1);\n      border-radius: 50%;\n      margin-bottom: 16px\n    }\n\n    .spotii-popup__icon svg {\n      vertical-align: middle\n    }\n\n    .spotii-popup__point-title {\n      font-weight: 700;\n      font-size: 1em;\n      line-height: 1.375;\n      min-height: 2.75em;\n      margin: 0 0 8px\n    }\n\n    .spotii-popup__point-text {\n      color: #666;\n      line-height: 1.5;\n      font-size: .875em;\n      margin: 0\n    }\n\n    .spotii-popup__cta {\n      margin: 0 0 40px\n    }\n\n    .spotii-popup .spotii-popup__button, .spotii-popup .spotii-popup__button:active, .spotii-popup .spotii-popup__button:hover, .spotii-popup .spotii-popup__button:visited {\n      display: inline-block;\n      vertical-align: middle;\n      color: #fff;\n      font-weight: 700;\n      font-size: .875em;\n      text-align: center;\n      text-decoration: none;\n      padding: 12px 40px;\n      border-radius: 8px;\n      background: #fe6b5f;\n      cursor: pointer;\n      transition: color 180ms ease, background 180ms ease\n    }\n\n    .spotii-popup .spotii-popup__button:hover {\n      background: #ff4d4a\n    }\n\n    .spotii-popup__footer {\n      color: #999;\n      font-size: .75em;\n      margin: 32px 0 0\n    }\n\n    .spotii-popup__footer a {\n      color: #999\n    }\n\n    .spotii-animation-zoom-in {\n      opacity: 0;\n      transform: scale(.9);\n      transition: all .3s ease\n    }\n\n    .spotii-animation-zoom-in-enter {\n      opacity: 1;\n      transform: scale(1)\n    }';\n    \n    document.head.appendChild(node);\n    })()")
            else -> super.onPageFinished(view, url)
        }
    }
}
