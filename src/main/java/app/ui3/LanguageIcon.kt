/*
 * Icon-font view whose glyph is chosen once at construction from the device locale, drawn at size
 * 14 in the light_border color.
 */
package app.ui3

import android.content.Context
import android.util.AttributeSet
import app.core2.codePointToString
import viewutils.ViewUtils
import com.elmerio.aloyayri.R
import com.elmerio.views.widgets.ElmerioIcons
import java.util.Locale

class LanguageIcon(context: Context, attrs: AttributeSet?) :  ElmerioIcons(context, attrs) {
    init {
        // Only the default locale's language code is checked: "ar" gets the first code point, and
        // every other language gets the second. A later locale change does not update the text.
        text = if (Locale.getDefault().language == "ar") {
            60005.codePointToString()
        } else {
            60008.codePointToString()
        }
        setTextSize(14f)
        setTextColor(ViewUtils.getColorCompat(R.color.light_border, this))
    }
}
