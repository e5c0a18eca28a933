package card

import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Stands in for CardView's rounded-rectangle background, which the library keeps
 * package-private: its elevation padding, padding flags and bounds update.
 */
abstract class CardDrawable : Drawable() {
    var elevation = 0f
    var maxElevation = 0f
    var useCompatPadding = false
    var roundCorners = false

    abstract fun updateBounds(bounds: Rect?)
}
