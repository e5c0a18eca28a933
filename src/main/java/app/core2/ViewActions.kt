package app.core2

import android.view.View
import common.setOnClick

/** Runs [action] when the view is tapped. */
fun View.onAction(action: () -> Unit) = setOnClick(action)
