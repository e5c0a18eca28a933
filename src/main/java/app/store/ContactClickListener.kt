/*
 * Click handler for one store contact entry, usable wherever a `(View) -> Unit` is accepted. Each
 * click first logs an analytics event chosen by the entry's contact type. It then hands the same
 * entry to the listener's callback. If that callback is null, the click only logs. Types with no
 * matching branch, including a null type, log nothing but still reach the callback.
 */
package app.store

import android.view.View
import com.elmerio.models.StoreAbout
import analytics.AnalyticsLogger

class ContactClickListener(
    private val listener: ProductImageListener,
    private val about: StoreAbout
) : (View) -> Unit {
    override fun invoke(view: View) {
        trackSocialMediaClick(about.type)
        listener.callback?.invoke(about)
    }

    private fun trackSocialMediaClick(type: StoreAbout.ContactType?) {
        when (type) {
            StoreAbout.ContactType.Phone -> AnalyticsLogger.logEvent("contact_phone")
            // Phone and Mobile log the same "contact_phone" event, so the two cannot be told apart
            // in analytics.
            StoreAbout.ContactType.Mobile -> AnalyticsLogger.logEvent("contact_phone")
            StoreAbout.ContactType.Email -> AnalyticsLogger.logEvent("contact_email")
            StoreAbout.ContactType.Instagram -> AnalyticsLogger.logEvent("contact_instagram")
            StoreAbout.ContactType.Facebook -> AnalyticsLogger.logEvent("contact_facebook")
            StoreAbout.ContactType.Twitter -> AnalyticsLogger.logEvent("contact_twitter")
            StoreAbout.ContactType.Snapchat -> AnalyticsLogger.logEvent("contact_snapchat")
            StoreAbout.ContactType.Tiktok -> AnalyticsLogger.logEvent("contact_tiktok")
            StoreAbout.ContactType.Youtube -> AnalyticsLogger.logEvent("contact_youtube")
            StoreAbout.ContactType.WhatsApp -> AnalyticsLogger.logEvent("contact_whatsapp")
            else -> {}
        }
    }

}
