/*
 * Extension that sets only the start slot of setCompoundDrawablesRelativeWithIntrinsicBounds, so
 * the icon keeps its intrinsic size.
 */
package a1

import android.widget.TextView

/**
 * Shows the drawable res as the text's leading icon (left, or right under a right-to-left layout),
 * replacing any other compound drawables.
 */
fun TextView.setIconDrawable(res: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
}
