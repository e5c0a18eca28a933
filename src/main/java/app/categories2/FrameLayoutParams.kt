package app.categories2

import android.widget.FrameLayout
import app.core2.LayoutSize
import viewutils.ViewUtils

/** Layout params for a view held in a FrameLayout (a screen's root in its container): [widthSize] and [height] in px. */
fun createLayoutParams(widthSize: LayoutSize, height: Int): FrameLayout.LayoutParams =
    FrameLayout.LayoutParams(ViewUtils.toParamSize(widthSize, 0), height)
