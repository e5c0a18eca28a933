/*
 * Closes the language sheet once any language is picked, whichever one it is.
 */
package app.settings.callbacks

import com.elmerio.features.store.settings.subControllers.SettingsLanguageSheetFragment
import com.elmerio.models.appArchitecture.SchemaModel

class LanguageSelectedHandler(private val fragment: SettingsLanguageSheetFragment) : (SchemaModel.Supported) -> Unit {
    override fun invoke(selectedLanguage: SchemaModel.Supported) {
        fragment.dismiss()
    }
}
