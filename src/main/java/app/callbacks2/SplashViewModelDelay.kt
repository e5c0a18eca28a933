/*
 * Waits two seconds in a coroutine, then marks settings as loaded and asks the splash view model
 * to navigate on.
 */
package app.callbacks2

import com.elmerio.features.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashViewModelDelay (viewModel: SplashViewModel) {
    val viewModel = viewModel
    suspend operator fun CoroutineScope.invoke() {
        delay(2000L)
        viewModel.settingsLoaded = true
        viewModel.navigateNext()
    }
}
