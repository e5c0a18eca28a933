/*
 * Reads store contact data from the options sheet's arguments. Type 0 gives the single parent
 * entry under "parent_store_about", and any other type gives the list under "store_about_list".
 * The result is typed Any?, so callers must cast it to StoreAbout or to a list of them.
 */
package app.settings.callbacks

import android.os.Build
import android.os.Parcelable
import androidx.core.os.BundleCompat
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.StoreAbout

class StoreAboutProvider(
    private val fragment: SettingsOptionsSheetFragment,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Null when the sheet has no arguments or nothing is stored under the key.
        if (type == 0) return fragment.arguments?.let {
            (if (Build.VERSION.SDK_INT >= 33) BundleCompat.getParcelable(it, "parent_store_about", StoreAbout::class.java) as Parcelable?
            else it.getParcelable<Parcelable>("parent_store_about")) as StoreAbout?
        }
        else return fragment.arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) BundleCompat.getParcelableArrayList(it, "store_about_list", StoreAbout::class.java)
            else it.getParcelableArrayList<StoreAbout>("store_about_list")
        }
    }
}
