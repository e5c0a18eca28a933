/*
 * Sets up a logout list row once, when the holder is built: a full-width row 50dp high showing the
 * header's "logout" word.
 */
package app.settings.views

import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.SingleTextBinding
import app.storage.LanguageWordsStorage
import viewutils.ViewUtils

class LogoutViewHolder(val binding: SingleTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The words are loaded when the holder is created, not on bind, so a row keeps the text it
        // was built with.
        val languageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
        binding.run {
            root.apply {
                layoutParams = ViewUtils.recyclerLayoutParams(
                    LayoutSize.FILL,
                    heightPx = ViewUtils.dp2px(50f)
                )
            }
            textView.text = languageWords.blocks.header["logout"]
        }
    }


}
