package extensions

import viewutils.dpToPx

/** This many dp in pixels. */
val Float.dp: Int get() = dpToPx()
