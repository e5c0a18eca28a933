/*
 * Callback that takes the language a schema reports as supported and hands it to the splash
 * fragment to apply.
 */
package app.callbacks2

import com.elmerio.features.splash.SplashFragment
import com.elmerio.models.appArchitecture.SchemaModel

class SplashSupportedHandler(fragment: SplashFragment): (SchemaModel.Supported) -> Unit{
    val fragment = fragment
    override fun invoke(supported: SchemaModel.Supported) {
        val s = SplashFragment.MASK_WIDTH
        fragment.applyLanguage(supported)
    }
}
