/*
 * Maps a settings menu key to a navigation destination from the fragment, and ignores any key
 * other than the six handled ones. Only the orders screen gets arguments, a title under arg_title.
 */
package app.lambdas

import bundle.BundleUtils
import com.elmerio.aloyayri.R
import com.elmerio.features.store.settings.SettingsFragment
import kotlin.jvm.internal.Lambda

class SettingsNavigator(

    private val fragment: SettingsFragment

) : Lambda<Unit>(1),
    Function1<String, Unit> {

    override fun invoke(valueOf: String) {
        if (valueOf == "profile") {
            // Profile, wish list, rating, loyalty and notifications all navigate with no
            // arguments.
            fragment.navigate(
                R.id.action_global_profileFragment,
                null,
                null
            )
        } else if (valueOf == "orders") {
            // The title comes from the common titles map under "orders" and is cast to a non-null
            // String, so that key must be present in the loaded language words.
            val str = "arg_title" to ((fragment.languageWords.common.titles as HashMap<*, *>)["orders"] as String)
            fragment.navigate(
                R.id.action_global_ordersFragment,
                BundleUtils.bundleOf(
                    str
                ),
                null
            )
        } else if (valueOf == "wish_list") {
            fragment.navigate(
                R.id.action_global_wishListFragment,
                null,
                null
            )
        } else if (valueOf == "rating") {
            fragment.navigate(
                R.id.action_global_ratingFragment,
                null,
                null
            )
        } else if (valueOf == "loyalty") {
            fragment.navigate(
                R.id.action_global_loyaltyProgramFragment,
                null,
                null
            )
        } else if (valueOf == "notifications") {
            fragment.navigate(
                R.id.action_global_notificationsFragment,
                null,
                null
            )
        }
    }
}
