/*
 * When the ads stub inflates, this finds the ads view in the inflated layout, sends its taps to an
 * AdClickHandler for the fragment, and fills it with the action's ads.
 */
package app.ralbeza.ui

import android.view.View
import android.view.ViewStub
import app.base.ui.ParcelableBase as SuspendLambdaBase
import app.ralbeza.events.ShowAds
import com.elmerio.aloyayri.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.ralbeZaFragment.views.AppAdsView

class AppAdsInflateListener(
    private val action: SuspendLambdaBase,
    private val fragment: RalbeZaFragment
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, inflated: View) {
        val adsView = inflated.findViewById<AppAdsView>(R.id.app_ads_view)
        adsView.onAdClick = AdClickHandler(adsView, fragment)
        // The action must be a ShowAds; any other subtype throws ClassCastException here, after
        // the click handler is already set.
        adsView.setData((action as ShowAds).adModel)
    }
}
