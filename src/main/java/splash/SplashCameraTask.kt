/*
 * A coroutine body launched after the splash screen's camera grant. Its single step navigates
 * along the fragment's splash-to-preview-scanner action, using the fragment captured at
 * construction.
 */
package splash

import com.elmerio.aloyayri.R
import com.elmerio.features.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs once the camera permission is granted on the splash screen: opens the app preview QR
 * scanner.
 */
class SplashCameraTask(
    private val fragment: SplashFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.navigate(R.id.action_splashFragment_to_appPreviewQrCodeFragment)
    }
}
