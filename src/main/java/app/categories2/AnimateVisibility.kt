/*
 * Fade helpers for views; the Int overload forwards to the Boolean one.
 */
package app.categories2

import android.view.View

/** Fades the view in (made VISIBLE first) or out (made GONE at the end). */
fun View.animateVisibility(visible: Boolean) {
    // Cancelling first keeps a pending fade-out's GONE end action from hiding a view that is now
    // fading in.
    animate().cancel()
    if (visible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f)
    } else {
        animate().alpha(0f).withEndAction { visibility = View.GONE }
    }
}

/** Same fade, from a View visibility constant: VISIBLE fades in, anything else fades out. */
fun View.animateVisibility(visibility: Int) = animateVisibility(visibility == View.VISIBLE)
