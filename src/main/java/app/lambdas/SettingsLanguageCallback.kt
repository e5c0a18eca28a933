/*
 * Runs after a language is picked in the settings sheet: the fragment handles the change first,
 * then the app navigates to the splash screen within the activity's nav host.
 */
package app.lambdas

import com.elmerio.aloyayri.R
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.appArchitecture.SchemaModel
import kotlin.jvm.internal.Lambda

class SettingsLanguageCallback(

    private val fragment: SettingsFragment,

) : Lambda<Unit>(1),
    Function1<SchemaModel.Supported, Unit> {

    override fun invoke(language: SchemaModel.Supported) {
        fragment.onLanguageChanged()
        fragment.navigate(
            R.id.action_ralbeZaFragment_to_splashFragment,
            null,
            R.id.nav_host_activity
        )
    }
}
