/*
 * Only the appended text is coloured: the span starts at the old length and ends at the new one.
 * Example: "Name" plus " *" colours offsets 4 to 6.
 */
package viewutils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Appends [suffix] to the text already shown, drawn in [color] (e.g. a red " *" after a required field's name). */
fun TextView.appendColoredText(suffix: String, color: Int) {
    // Copying the current text keeps any spans it already has.
    val builder = SpannableStringBuilder(text)
    val start = builder.length
    builder.append(suffix)
    builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}
