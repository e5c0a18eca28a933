/*
 * Waits two seconds in a coroutine, then launches the fragment's permission request.
 */
package app.callbacks2

import com.elmerio.features.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashFragmentDelay (fragment: SplashFragment) {
    val fragment = fragment
    /**
     * It can only be called where a CoroutineScope receiver is in scope.
     */
    suspend operator fun CoroutineScope.invoke() {
        delay(2000)
        fragment.permissionLauncher.launch(fragment.permissions)
    }
}
