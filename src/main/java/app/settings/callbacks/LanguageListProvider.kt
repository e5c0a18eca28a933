/*
 * Supplies the language sheet's supported languages from its arguments under "language_list", or
 * null when the sheet has no arguments or the key is missing.
 */
package app.settings.callbacks

import android.os.Build
import com.elmerio.features.store.settings.subControllers.SettingsLanguageSheetFragment
import com.elmerio.models.appArchitecture.SchemaModel
import androidx.core.os.BundleCompat

class LanguageListProvider(private val fragment: SettingsLanguageSheetFragment) : () -> ArrayList<SchemaModel.Supported>? {
    override fun invoke(): ArrayList<SchemaModel.Supported>? {
        return fragment.arguments?.let {
            // API 33 and up uses the class-checked BundleCompat call, and older versions use the
            // untyped Bundle call.
            if (Build.VERSION.SDK_INT >= 33) BundleCompat.getParcelableArrayList(it, "language_list", SchemaModel.Supported::class.java)
            else it.getParcelableArrayList("language_list")
        }
    }

}
