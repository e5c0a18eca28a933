/*
 * Extends WebView to fill its session, language and currency stores from the app's Hilt component
 * and to enable JavaScript, DOM storage, file access, automatic window opening and mixed-content
 * compatibility. loadWithHeaders reads those stores on each call to build the request headers.
 * Either setClients installs the WebViewClient, and the companion one also sets a chrome client,
 * so whichever runs last decides the WebViewClient in effect.
 */
package com.elmerio.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import app.callbacks.SocialLoginCallback
import app.core2.AppTheme
import app.storage.CurrencyStorage
import app.storage.LanguageStorage
import app.storage.SessionStorage
import app.ui3.CallbackChromeClient
import app.ui3.CallbackWebViewClient
import java.util.HashMap
import javax.inject.Inject

@SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
class ElmerioWebView(context: Context, attrs: AttributeSet?) :
    WebView(context, attrs) {
    @Inject
    lateinit var currentLanguage: LanguageStorage

    @Inject
    lateinit var currentCurrency: CurrencyStorage

    @Inject
    lateinit var userSharedPreferences: SessionStorage

    var fileCallback: ValueCallback<Array<Uri>>? = null

    init {
        // The @Inject fields are filled from the app's component on construction, as Hilt's
        // generated base of an entry-point view does (nothing else fills them).
        if (!isInEditMode) {
            // The application must implement GeneratedComponentManager and yield an AppComponent,
            // or these casts throw ClassCastException while the view is constructed.
            val component = (context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.core2.AppComponent
            currentLanguage = component.provideLanguageStoreSource()
            currentCurrency = component.provideCurrencyStore()
            userSharedPreferences = component.provideUserSharedStore()
        }
    }

    init {
        // Skipped in the layout editor preview, where the view keeps stock settings.
        if (!isInEditMode) {
            WebView.setWebContentsDebuggingEnabled(false)

            isScrollContainer = true

            settings.javaScriptEnabled = true

            settings.defaultTextEncodingName = "utf-8"

            settings.domStorageEnabled = true
            settings.allowFileAccess = true

            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true

            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        }
    }

    /**
     * Builds a fresh header map on every call and sends it with this one load; language, currency
     * and login state are read at call time, so a change shows on the next call.
     */
    fun loadWithHeaders(url: String) {
        val map = HashMap<String, String>()
        map["s-app-version"] = "4.0.0"
        map["s-source"] = "mobile"

        map["s-app-os"] = "android"
        map["Store-Identifier"] = AppTheme.defaultTrackingId

        map["s-app-os-version"] = Build.VERSION.RELEASE

        // Falls back to "ar" when the current language has no ISO code.
        map["Accept-Language"] = currentLanguage.getCurrentLanguage().isoCode ?: "ar"
        map["Currency"] = currentCurrency.currentCurrency

        val utmCampaign = AppTheme.appCurrency
        val utmSource = AppTheme.appLanguage

        // The campaign and source headers go out only as a pair; if either value is null, neither
        // is sent.
        if (utmCampaign != null && utmSource != null) {
            map["s-utm-campaign"] = utmCampaign
            map["s-utm-source"] = utmSource
        }
        // Logged-out loads carry no Authorization header; with a token abc a logged-in load sends
        // "Bearer abc".
        if (userSharedPreferences.isLoggedIn()) {
            map.put("Authorization", "Bearer ${userSharedPreferences.getToken()}")
        }
        map.toString()
        loadUrl(url, map)
    }

    /**
     * A page that fails to load calls [onReceivedError]; a link the page follows loads in this view
     * unless [shouldOverrideUrlLoading] says it is handled.
     */
    fun setClients(onReceivedError: () -> Unit, shouldOverrideUrlLoading: (String) -> Boolean) {
        webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // A null request counts as a main-frame failure, since null != false; errors on
                // subresources such as images are ignored.
                if (request?.isForMainFrame != false) onReceivedError.invoke()
            }

            // A null request is passed on as the string "null", because toString on a null Uri?
            // yields that text.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
                shouldOverrideUrlLoading.invoke(request?.url.toString())
        }
    }

    companion object {
        const val defaultFlag = 0
        @SuppressLint("JavascriptInterface")
        fun setClients(
            webView: ElmerioWebView,
            eventListener: ((Any?, Any?) -> Unit)? = null,
            loginCallback: SocialLoginCallback? = null,
            fileCallback: ActivityResultLauncher<Intent>? = null,
            detailsCallback: ((Any?) -> Unit)? = null
        ) {
            webView.webViewClient = CallbackWebViewClient(
                eventListener,
                loginCallback
            )
            webView.webChromeClient =
                CallbackChromeClient(detailsCallback,
                    webView, fileCallback)
        }
    }
}
