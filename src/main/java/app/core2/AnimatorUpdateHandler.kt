/*
 * Applies each animation frame to a view. Mode 0 writes the animated value to the layout width and
 * mode 1 to the height, then requests a new layout; any other mode passes the frame to
 * BackgroundUtils.a. Modes 0 and 1 need an Int-valued animator, or the cast throws.
 */
package app.core2

import android.animation.ValueAnimator
import android.view.View
import io.intercom.android.sdk.utilities.BackgroundUtils

internal class AnimatorUpdateHandler(
    private val mode: Int,
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val value = animation.animatedValue as Int
                view.layoutParams.width = value
                view.requestLayout()
            }
            1 -> {
                val value = animation.animatedValue as Int
                view.layoutParams.height = value
                view.requestLayout()
            }
            else -> BackgroundUtils.a(view, animation)
        }
    }
}
