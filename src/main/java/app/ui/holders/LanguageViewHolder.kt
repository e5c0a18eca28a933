/*
 * Holds an IconTextsBinding row that fills the list's width and wraps its height, loading the
 * stored translated words once when the holder is created.
 */
package app.ui.holders

import viewutils.ViewUtils
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextsBinding
import app.core2.LayoutSize
import app.storage.LanguageWordsStorage
import com.elmerio.models.LanguageWords

class LanguageViewHolder(
    val binding: IconTextsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    val languageWords: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()

    init {
        binding.root.apply {
            layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        }
    }
}
