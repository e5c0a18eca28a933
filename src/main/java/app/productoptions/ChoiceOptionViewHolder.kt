/*
 * Recycler row holder for a choice option, stretched to full width with content height.
 * OptionClickListener picks one of its two callbacks by type code and passes the option id.
 */
package app.productoptions

import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.AbstractProgressDetailBinding
import app.storage.LanguageWordsStorage
import viewutils.ViewUtils.createLayoutParams

class ChoiceOptionViewHolder(
    val binding: AbstractProgressDetailBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Called for type 0. While it is null, clicks do nothing.
     */
    var onPrimaryClick: ((Long?) -> Unit)? = null
    var onSecondaryClick: ((Long?) -> Unit)? = null

    init {
        LanguageWordsStorage(binding.root.context).getLanguageWords()
        binding.root.layoutParams =
            createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

}
