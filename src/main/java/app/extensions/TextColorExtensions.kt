package app.extensions

import android.widget.TextView
import viewutils.appendColoredText

/**
 * Appends text to what the view shows, drawn in color.
 */
fun TextView.setTextWithColor(text: String, color: Int) = appendColoredText(text, color)
