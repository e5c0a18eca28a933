/*
 * A Kotlin lambda shorthand for a click listener that ignores the view that was clicked.
 */
package common

import android.view.View

/** Runs [action] when the view is clicked. */
fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}
