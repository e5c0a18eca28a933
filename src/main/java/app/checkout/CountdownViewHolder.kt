/*
 * Recycler row holder for a countdown. It loads localized words and a CurrencyStorage from its
 * context once, and holds the running timer and the click callback that CountdownTimer and
 * HolderClickListener invoke.
 */
package app.checkout

import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.OrderDetailBinding
import app.storage.CurrencyStorage
import app.storage.LanguageWordsStorage
import viewutils.ViewUtils.createLayoutParams as recyclerParams
import com.elmerio.models.LanguageWords

class CountdownViewHolder(internal val binding: OrderDetailBinding): RecyclerView.ViewHolder(binding.root) {
    internal val words: LanguageWords
    internal val formatter: CurrencyStorage

    init {
        val context = binding.root.context
        this.words = LanguageWordsStorage(context).getLanguageWords()
        this.formatter = CurrencyStorage(context)
        binding.root.layoutParams = recyclerParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * Set from outside; null means there is no timer or no click action.
     */
    internal var timer: CountdownTimer? = null
    internal var onClick: (() -> Unit)? = null

}
