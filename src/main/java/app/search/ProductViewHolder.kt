/*
 * Holds the views for one product row in the search list. It reads the localized words and the
 * stored currency symbol once, when the holder is created, for use on every bind. It also fixes
 * the row's layout params, rounds the image corners and strikes through the title text.
 */
package app.search

import android.content.Context
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.ImageTextItemBinding
import app.storage.LanguageWordsStorage
import prefs.PreferenceNames
import viewutils.ViewUtils
import com.elmerio.models.LanguageWords

class ProductViewHolder(val binding: ImageTextItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Loaded once per holder, not once per bind.
     */
    val languageWords: LanguageWords =
        LanguageWordsStorage(binding.root.context).getLanguageWords()
    val currencySymbol: String

    init {
        val sp =
            binding.root.context.getSharedPreferences(PreferenceNames.defaultName(binding.root.context),
                Context.MODE_PRIVATE)
        // When the preference is missing or null, "SAR" is used.
        currencySymbol = sp.getString("current_symbol", "SAR") ?: "SAR"
        with(itemView) {
            // Set here because the adapter inflates this row with a null parent.
            layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL,
                LayoutSize.WRAP,
                0, 0, 12)
        }
        with(binding.imageView) {
            val mPadding = ViewUtils.dpToPx(8.0f)
            shapeAppearanceModel = shapeAppearanceModel.withCornerSize(mPadding.toFloat())
        }
        binding.titleView.apply {
            // Strike-through is always on, so the title is used only to show the regular price
            // next to a sale price.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
