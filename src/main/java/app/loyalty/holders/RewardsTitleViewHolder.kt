/*
 * Holds the rewards title binding together with language words read once from storage.
 */
package app.loyalty.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding2
import app.storage.LanguageWordsStorage
import com.elmerio.models.LanguageWords

/**
 * The "rewards" title row above the prize groups.
 */
class RewardsTitleViewHolder(val binding: TitleBinding2) : RecyclerView.ViewHolder(binding.root) {

    val languageWords: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
}
