/*
 * Turns a banner click into a link action on the home page adapter: the kind decides whether the
 * click carries a view or a slide index, which analytics event is logged first, and which link
 * index handleLinkClick receives.
 */
package app.home.adapters

import analytics.AnalyticsLogger
import android.view.View
import com.elmerio.models.HomePageModel

internal class HomeBannerClickHandler(
    private val listener: HomePageAdapter,
    private val model: HomePageModel,
    private val kind: Int
) : Function1<Any, Unit> {

    // Kinds 2 and 3 receive a slide index, the other kinds a clicked view
    override fun invoke(clicked: Any) {
        when (kind) {
            // A non-Number argument here, or a non-View in the branch below, makes the cast throw
            // ClassCastException.
            2, 3 -> invoke((clicked as Number).toInt())
            else -> invoke(clicked as View)
        }
    }

    fun invoke(view: View) {
        when (kind) {
            // A view click always opens the model's link at index 0; kinds 0 and 1 log an event
            // before it.
            0 -> {
                AnalyticsLogger.logEvent("Promotion")
                listener.handleLinkClick(model, 0)
            }
            1 -> {
                AnalyticsLogger.logEvent("FixedBanner")
                listener.handleLinkClick(model, 0)
            }
            else -> listener.handleLinkClick(model, 0)
        }
    }

    fun invoke(index: Int) {
        when (kind) {
            2 -> {
                AnalyticsLogger.logEvent("PhotosSlider")
                listener.handleLinkClick(model, index)
            }
            else -> listener.handleLinkClick(model, index)
        }
    }
}
