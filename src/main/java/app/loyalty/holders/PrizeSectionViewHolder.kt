/*
 * Sets up one prize group row as a vertical list backed by its own PrizeItemAdapter. The screen
 * assigns the two click callbacks.
 */
package app.loyalty.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListTitleBinding
import app.loyalty.PrizeItemAdapter
import com.elmerio.models.LoyaltyProgram

/**
 * One prize group row: the group's title over its prizes, shown by [adapter].
 */
class PrizeSectionViewHolder(val binding: ListTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = PrizeItemAdapter()
    var onPrizeItemClick: ((item: LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeClick: ((item: LoyaltyProgram.PrizeItem) -> Unit)? = null

    init {
        // The layout manager and adapter are attached once, when the holder is built, not on every
        // bind.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = adapter
    }
}
