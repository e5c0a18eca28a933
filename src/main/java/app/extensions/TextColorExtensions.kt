package app.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Appends text to what the view shows, drawn in color.
 */
fun TextView.setTextWithColor(text: String, color: Int) {
    val colored = SpannableString(text)
    colored.setSpan(ForegroundColorSpan(color), 0, colored.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(colored)
}
