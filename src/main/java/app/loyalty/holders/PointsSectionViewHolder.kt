/*
 * Sets up the points row: a vertical list with its own LoyaltyPointsAdapter and the language
 * words. The two click callbacks are left for the screen to set.
 */
package app.loyalty.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListTitleBinding
import app.loyalty.LoyaltyPointsAdapter
import app.storage.LanguageWordsStorage
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

/**
 * The "ways to get points" row: a title over the list of points, shown by [adapter].
 */
class PointsSectionViewHolder(val binding: ListTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    val languageWords: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
    /**
     * Each holder keeps its own adapter, so the screen fills this one for each row.
     */
    val adapter = LoyaltyPointsAdapter()
    var onPrimaryClick: ((item: LoyaltyProgram.Point) -> Unit)? = null
    var onSecondaryClick: ((item: LoyaltyProgram.Point) -> Unit)? = null

    init {
        // The inner list is attached in init, so a holder reused for another row keeps the same
        // adapter and only its data needs changing.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = adapter
    }
}
