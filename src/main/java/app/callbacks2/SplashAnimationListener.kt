/*
 * Ends the splash wait when the animation ends: it marks the view model's splash as ready and then
 * asks it to navigate on.
 */
package app.callbacks2

import android.animation.Animator
import com.elmerio.features.splash.SplashFragment

class SplashAnimationListener (fragment: SplashFragment) : Animator.AnimatorListener {
    val fragment = fragment
    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
        // Set before navigateNext so that call sees the flag.
        fragment.viewModel.splashReady = true
        fragment.viewModel.navigateNext()
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}
