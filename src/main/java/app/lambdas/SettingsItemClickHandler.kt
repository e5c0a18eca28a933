/*
 * Handles taps on settings rows by the item's id: it shares an app link, opens the app's store
 * page, or shows the store-about sheet as contact links or as pages. Rows with a null or any other
 * id are ignored.
 */
package app.lambdas

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.StoreAbout
import app.core2.shareText
import kotlin.jvm.internal.Lambda
import app.compose.AppTextUtils

class SettingsItemClickHandler(

    private val fragment: SettingsFragment

) : Lambda<Unit>(2),
    Function2<StoreAbout, StoreAbout.ContactType?, Unit> {

    override fun invoke(
        selectedItem: StoreAbout,
        contactType: StoreAbout.ContactType?
    ) {
        val id = selectedItem.id
        if (id != null) {
            if (id == "share_app") {
                val context = fragment.context
                if (context != null) {
                    val baseURL = fragment.appData.baseURL
                    val baseURL1 = fragment.appData.baseURL
                    // Avoid a double slash when the base URL already ends with one
                    val link = AppTextUtils.concat(
                        baseURL,
                        if (baseURL1 != null && baseURL1.last() == '/') "app" else "/app"
                    )
                    // The share label is looked up under "share" in the common language elements
                    // and may be null.
                    context.shareText(
                        link,
                        (fragment.languageWords.common.elements as HashMap<*, *>)["share"] as String?
                    )
                }
            } else if (id == "rate_us") {
                val context = fragment.context
                val uri = Uri.parse("market://details?id=" + context?.packageName)
                val intent = Intent("android.intent.action.VIEW", uri)
                // When no installed app handles the market scheme, ActivityNotFoundException is
                // caught and the tap does nothing.
                try {
                    fragment.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            } else if (id == "contact_us") {
                // The type is set on the tapped item itself before it is passed to the sheet, so
                // the same object carries the chosen mode.
                selectedItem.type = StoreAbout.ContactType.ContactLinks
                SettingsFragment.showStoreAboutSheet(fragment, selectedItem)
            } else if (id == "intro_pages") {
                selectedItem.type = StoreAbout.ContactType.Pages
                SettingsFragment.showStoreAboutSheet(fragment, selectedItem)
            }
        }
    }
}
