/*
 * Click callback whose action is fixed at construction by index: 0 clears the stored user
 * preferences, and any other value launches the fragment's permission request.
 */
package app.callbacks2

import android.view.View
import com.elmerio.features.splash.SplashFragment

class SplashClickHandler(fragment: SplashFragment, index: Int) : (View) -> Unit {
    val kind = index
    val fragment = fragment
    override fun invoke(v: View) {
        when (kind) {
            0 -> fragment.userShared.clearPreferences()
            else -> fragment.permissionLauncher.launch(fragment.permissions)
        }
    }
}
