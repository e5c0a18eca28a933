/*
 * Bridges the payment sheet's web view to native behaviour. Each instance is built for one mode.
 * In mode 0 it receives every URL the web view loads, and from it shows checkout ads, records the
 * payment URL, marks completion, or sends the link out of the web view. In any other mode it
 * receives named JSON events from the page and passes the parsed results back to the fragment.
 * Work on the fragment is posted to the main looper or the web view's queue, so it runs on the UI
 * thread.
 */
package app.payment.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.webkit.WebView
import app.base.ui.ShowErrorMessage as ShowErrorMessageAction
import app.base.ui.ShowSuccessMessage
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.paymentSheetFragment.languageWordsLazy
import com.elmerio.models.AdModel
import com.elmerio.models.PurchaseEventModel
import app.holder.AnalyticsParamsBundleManager
import app.storage.SessionStorage
import app.core2.openUrl
import prefs.PreferenceReader
import analytics.AnalyticsLogger
import org.json.JSONObject

/**
 * The mode is fixed at construction and decides how both untyped arguments are cast, so a caller
 * that passes the wrong pair gets a ClassCastException.
 */
class PaymentWebEventListener(private val fragment: PaymentSheetFragment, private val mode: Int) :
    Function2<Any?, Any?, Unit> {

    // Mode 0 handles (url, webView) page loads, any other mode handles (event, data) web events
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> handleUrlLoading(first as String, second as WebView?)
            else -> handleWebEvent(first as String, second as String)
        }
    }

    /**
     * Dispatches on the exact event name and ignores unknown names. Most payloads carry a
     * "details" object. The Gson branches throw when that object or a field is missing; only the
     * location branch catches errors.
     */
    private fun handleWebEvent(eventName: String, eventValue: String) {
        when (eventName) {

            "mobile::order.placed" -> {
                val paymentModel = Gson().fromJson(eventValue, JsonObject::class.java)
                // order_id must be numeric and is read as a Long.
                val orderId = paymentModel.getAsJsonObject("details").get("order_id").asLong
                Handler(Looper.getMainLooper()).post {
                    fragment.sendOrderIdEvent(orderId)
                }
            }

            "user-web-view-alerts" -> {
                val userWebViewAlertsModel =
                    Gson().fromJson(eventValue, JsonObject::class.java)
                // Only an alert-type of exactly "success" shows a success message; any other value
                // shows the same text as an error.
                when (userWebViewAlertsModel.getAsJsonObject("details").get("alert-type").asString) {
                    "success" -> {
                        fragment.sendMainAction(
                            actionType = ShowSuccessMessage(
                                message = userWebViewAlertsModel.getAsJsonObject("details").get("message").asString
                            )
                        )
                    }

                    else -> {
                        fragment.sendMainAction(
                            actionType = ShowErrorMessageAction(
                                error = ApplicationError(
                                    message = userWebViewAlertsModel.getAsJsonObject("details").get("message").asString
                                )
                            )
                        )
                    }
                }
            }

            "user-cart-view-alerts" -> {
                // This branch shows the raw payload string rather than parsed JSON.
                fragment.sendMainAction(
                    ShowSuccessMessage(
                        message = eventValue
                    )
                )
            }

            "mobile::reload" -> {
                // mobile::reload lets the fragment rebuild the page, while redirect-to below only
                // reloads the web view's current URL; both do nothing once the binding is gone.
                fragment.binding?.webView?.post {
                    fragment.reloadWebView()
                }
            }

            "redirect-to" -> {
                fragment.binding?.webView?.let { webView ->
                    webView.post {
                        webView.reload()
                    }
                }
            }

            "mobile::checkout.location-resolving" -> {
                try {
                    val jsonObject = JSONObject(eventValue)
                    // details must be present, non-null and an object, or the event is dropped;
                    // parse errors are only printed.
                    if (jsonObject.has("details") && !jsonObject.isNull("details") &&
                        jsonObject.get("details") is JSONObject
                    ) {
                        val details = jsonObject.getJSONObject("details")
                        fragment.binding?.webView?.post {
                            fragment.resetSearchLocation(details)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "payment-redirect" -> {
                val paymentRedirectModel = Gson().fromJson(eventValue, JsonObject::class.java)
                val url: String? = paymentRedirectModel.getAsJsonObject("details").get("url").asString
                if (url != null) {
                    fragment.binding?.webView?.post {
                        // The callback receives both the whole parsed payload and the extracted
                        // url.
                        fragment.paymentCallBack(paymentRedirectModel, url)
                    }
                }
            }

            "purchase" -> {
                val purchaseEventModel = Gson().fromJson(eventValue, PurchaseEventModel::class.java)
                val context = fragment.context
                val items = ArrayList<Bundle>()
                val details = purchaseEventModel.details
                if (details != null) {
                    val value = details.value ?: 0.0
                    // A purchase with a missing or zero value is reported to neither analytics
                    // service. For example, value 150.0 with two items gives a Firebase purchase
                    // event with two item bundles and an AppsFlyer revenue of 150.
                    if (value > 0) {
                        details.items?.forEach { prod ->
                            items.add(Bundle().apply {
                                putString("item_name", prod.name)
                                putString("item_id", prod.id)
                                // A missing quantity counts as 1.
                                putInt("quantity", prod.quantity ?: 1)
                            })
                        }
                        // Missing identity fields are sent as the string "null", and the currency
                        // defaults to SAR. The name fields are added only when the fragment still
                        // has a context.
                        val params = AnalyticsParamsBundleManager(28).apply {
                            putString("transaction_id", details.transactionID ?: "")
                            putString("currency", details.currency ?: "SAR")
                            putString("hashed_email", details.email ?: "null")
                            putString("hashed_phone", details.phone ?: "null")
                            if (context != null) {
                                val user = SessionStorage(context = context).getUser()
                                putString("hashed_first_name", user?.firstName ?: "null")
                                putString("hashed_last_name", user?.lastName ?: "null")
                            }
                            putDouble("value", details.value ?: 0.0)
                        }
                        val bundle = params.bundle as Bundle
                        // The items go into the built bundle afterwards as a Parcelable array.
                        bundle.putParcelableArray("items", items.toTypedArray())
                        AnalyticsLogger.firebaseAnalytics.logEvent("purchase", bundle)

                        // AppsFlyer is called only while its SDK is not stopped.
                        if (!AppsFlyerLib.getInstance().isStopped) {
                            val afPurchaseEvent = hashMapOf<String, Any>().apply {
                                // Revenue is truncated to an Int, so 149.99 is sent as 149.
                                put(AFInAppEventParameterName.REVENUE, (details.value ?: 0.0).toInt())
                                put(AFInAppEventParameterName.CONTENT_ID, details.transactionID ?: "")
                                put(AFInAppEventParameterName.CURRENCY, details.currency ?: "SAR")
                            }
                            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, afPurchaseEvent)
                        }
                    }
                }
            }
        }
    }

    /**
     * All checks are plain substring tests on the whole URL. The checkout ad check runs on its
     * own. After it, at most one branch acts, tried in this order: payment, the complaint site,
     * thankyou, tel:, then /p/ and social links.
     */
    private fun handleUrlLoading(payContent: String, webView: WebView?) {
        if (payContent.contains("checkout")) {
            val ads = fragment.context?.let { ctx ->
                PreferenceReader(ctx, 6).readList(AdModel::class.java, "app_ads")
            }
            // An ad qualifies when it targets "all" or "checkout" and its closeIn list lacks
            // "checkout". Each qualifying ad is tagged with the checkout page and passed to
            // setData on the single ads view, along with a fresh click listener.
            ads?.forEach { ad ->
                if (ad.pages?.contains("all") == true || ad.pages?.contains("checkout") == true)
                    if (!ad.closeIn.contains("checkout")) {
                        ad.currentPage = "checkout"
                        fragment.binding?.appAdsView?.apply {
                            onAdClick = AppAdClickListener(this, fragment)
                            setData(ad)
                        }
                    }
            }
        }
        if (payContent.contains("payment")) {
            // Only the first URL containing "payment" is loaded with headers and stored. Once
            // paymentUrl contains "payment", later payment URLs get no further handling here.
            if (fragment.paymentUrl.contains("payment")) {
                //do nothing
            } else {
                fragment.binding?.webView?.loadWithHeaders(payContent)
                fragment.paymentUrl = payContent
            }
        } else if (payContent.contains("complaint.store.example")) {
            // Stopping the load keeps the link out of the web view and hands it to openUrl
            // instead.
            webView?.stopLoading()
            fragment.context?.apply {
                this.openUrl(payContent)
            }

        } else if (payContent.contains("thankyou")) {
            // isPaymentComplete keeps repeated thankyou loads from invoking onPaymentSuccess
            // again. The flag is set even when languageWordsLazy.value is false and the callback
            // is skipped.
            if (fragment.isPaymentComplete.not()) {
                fragment.isPaymentComplete = true
                if (fragment.languageWordsLazy.value) {
                    fragment.onPaymentSuccess?.invoke()
                }
            }
        } else if (payContent.contains("tel:")) {
            webView?.stopLoading()
            fragment.activity?.apply {
                // The number is the text after the first "tel:", so "tel:123" gives "123".
                val phoneNumber = payContent.split("tel:")[1]
                val telephonyManager = this.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                // The dialer opens only when the SIM is ready; otherwise the load is still stopped
                // and nothing else happens.
                if (telephonyManager?.simState == TelephonyManager.SIM_STATE_READY) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
                    this.startActivity(intent)
                }
            }
        } else if (
            payContent.contains("/p/") ||
            payContent.contains("whatsapp") ||
            payContent.contains("twitter") ||
            payContent.contains("facebook") ||
            payContent.contains("sms") ||
            payContent.contains("telegram")
        ) {
            // /p/ paths and social or SMS links leave the web view through openUrl.
            webView?.stopLoading()
            fragment.context?.apply { this.openUrl(payContent) }
        }
    }
}
