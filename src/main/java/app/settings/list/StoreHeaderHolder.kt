/*
 * Header row holder whose look is fixed at construction. It gets full width, a right icon with a
 * fixed colour at 20 sp, and a left icon whose glyph depends on the device language.
 */
package app.settings.list

import androidx.recyclerview.widget.RecyclerView
import viewutils.ViewUtils
import app.core2.codePointToString
import app.core2.LayoutSize
import app.databinding.IconTextBaseBinding
import com.elmerio.aloyayri.R
import java.util.Locale

class StoreHeaderHolder(val binding: IconTextBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        val params = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.root.layoutParams = params

        // The default locale is read only once here, so a later language change does not update
        // holders that already exist.
        val language = Locale.getDefault().language

        val rightIcon = binding.rightIcon
        rightIcon.setTextColor(-7697782)
        val iconSize = 20f
        rightIcon.textSize = iconSize

        // The arrow glyph points the other way for right-to-left Arabic.
        val iconStr: String
        if (language == "ar") {
            iconStr = 60005.codePointToString()
        } else {
            iconStr = 60008.codePointToString()
        }

        val leftIcon = binding.leftIcon
        leftIcon.text = iconStr
        val defaultSize = 14f
        leftIcon.textSize = defaultSize
        // The glyph, size and colour are all applied, yet the icon is given visibility 8.
        // Everything is therefore already in place if it is made visible later.
        leftIcon.visibility = 8
        leftIcon.setTextColor(ViewUtils.getColor(R.color.default_text_color, leftIcon))
    }
}
