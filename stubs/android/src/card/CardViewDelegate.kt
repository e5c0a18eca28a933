package card

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Stands in for CardView's delegate interface, which the library keeps package-private: the
 * card's background, the card view, its corner-overlap setting and its shadow padding.
 */
interface CardViewDelegate {
    val cardBackground: Drawable

    val cardView: View

    val preventCornerOverlap: Boolean

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
