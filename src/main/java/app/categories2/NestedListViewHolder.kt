/*
 * Prepares a nested brand list once, at construction. It clears any existing decorations, adds 4
 * dp horizontal spacing and attaches its own FamousBrandsAdapter, which callers fill.
 */
package app.categories2

import viewutils.dpToPx

import androidx.recyclerview.widget.RecyclerView
import app.categories.FamousBrandsAdapter
import app.databinding.AbstractRecyclerBinding2
import app.storage.LanguageWordsStorage
import com.elmerio.models.LanguageWords
import decorations.SpacingItemDecoration

internal class NestedListViewHolder(
    val binding: AbstractRecyclerBinding2
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The words are loaded from storage through the root view's context each time a holder is
     * built, not shared between holders.
     */
    val words: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()

    val adapter: FamousBrandsAdapter = FamousBrandsAdapter()

    var clickListener: ((Any) -> Unit)? = null

    init {
        val recyclerView = binding.recyclerView

        // This clears decorations first so that only the single spacing decoration added below
        // applies.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }

        val spacing = dpToPx(4f)

        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                horizontalSpace = spacing
            )
        )

        recyclerView.adapter = adapter
    }
}
