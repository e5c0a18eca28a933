package app.utils

import android.view.View
import viewutils.ViewUtils

/** Hides the soft keyboard shown for this view. */
fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)
