/*
 * View holder for a row with a fixed 45dp height, whose title is set to the localized currency
 * label when the holder is created. onClick holds an optional action.
 */
package app.settings.list

import viewutils.ViewUtils
import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.IconTextBinding5
import app.storage.CurrencyStorage
import app.storage.LanguageWordsStorage

class SettingsViewHolder(val binding: IconTextBinding5) :
    RecyclerView.ViewHolder(binding.root) {
    val localizer: CurrencyStorage

    var onClick: (() -> Unit)? = null

    init {
        val languageWords =
            LanguageWordsStorage(binding.root.context).getLanguageWords()
        localizer =
            CurrencyStorage(binding.root.context)

        // The row fills the parent's width and takes a 45dp height in place of the layout's own
        // height.
        binding.root.layoutParams =
            ViewUtils.sizedParams(LayoutSize.FILL, heightPx = ViewUtils.dpToPx(45f))

        binding.titleView.text = languageWords.common.titles["currency"]

    }

    companion object {
        const val viewType = 0
    }
}
