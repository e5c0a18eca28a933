package app.utils

import android.webkit.WebView

/**
 * Height in pixels a collapsed description web view keeps; [limitPx] is the limit already
 * converted from dp.
 */
fun WebView.collapsedHeight(limitPx: Int): Float = limitPx.toFloat()
