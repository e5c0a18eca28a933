/*
 * String-to-Date parsing and Date formatting with a fixed English or US locale, so the digits and
 * month names do not depend on the device locale.
 */
package app.core2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val englishLocale: Locale = Locale.ENGLISH


fun String.parseDateTime(): Date? {
    val Format =
        SimpleDateFormat("", Locale.US).apply {
            applyPattern("yyyy-MM-dd HH:mm:ss")
        }
    return Format.parse(this)
}
fun Date.formatDateWithPattern(pattern: String): String {
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    return sdf.format(this)
}
