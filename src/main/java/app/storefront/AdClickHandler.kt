/*
 * Handles a tap on an ad view. It logs the click to Firebase Analytics and, unless AppsFlyer
 * tracking is stopped, to AppsFlyer as well. It then forwards the ad to the view's onAdClick
 * callback.
 */
package app.storefront

import android.os.Bundle
import android.view.View
import analytics.AnalyticsLogger
import app.bundles.BundleBuilder
import com.appsflyer.AppsFlyerLib
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.models.AdModel

class AdClickHandler(
    private val adModel: AdModel,
    private val adView: AppAdsView
) : Function1<View, Unit> {

    override fun invoke(view: View) {

        // When the ad has no type, both analytics events are skipped, but onAdClick still runs.
        adModel.type?.name?.let { clickType ->

            val currentPage = adModel.currentPage
            val context = adView.context
            val params = BundleBuilder(28)
            params.putString("click_type", clickType)
            // the source is reported with the page's Arabic title
            when (currentPage) {
                "product" -> params.putString("source", "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628")
                "cart" -> params.putString("source", "\u0627\u0644\u0633\u0644\u0629")
                "home" -> params.putString("source", "\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629")
                "category" -> params.putString("source", "\u0627\u0644\u062a\u0635\u0646\u064a\u0641\u0627\u062a")
            }
            // A page other than the four listed sends the event without a source key.
            AnalyticsLogger.firebaseAnalytics.logEvent("click_ad", params.bundle as Bundle)

            if (!AppsFlyerLib.getInstance().isStopped()) {

                AppsFlyerLib.getInstance().logEvent(
                    context,
                    "af_ad_click",
                    mapOf(
                        "af_adrev_ad_type" to clickType
                    )
                )
            }
        }

        // Runs after both log calls, whether or not the ad's type is set.
        adView.onAdClick?.invoke(adModel)
    }
}
