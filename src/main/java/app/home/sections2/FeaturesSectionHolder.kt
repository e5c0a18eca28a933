/*
 * Configures a store-features section. The root gets 4dp side and 8dp top padding, and the list is
 * bound to a features adapter with stable ids and nested scrolling off. The title comes from the
 * "store_features" word and the separator takes the primary colour.
 */
package app.home.sections2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListEmptyBinding
import app.home.adapters.StoreFeaturesAdapter
import app.storage.LanguageWordsStorage
import viewutils.dpToPx
import viewutils.getPrimaryColor

class FeaturesSectionHolder(val binding: ListEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = StoreFeaturesAdapter().apply { setHasStableIds(true) }

    init {
        val context = binding.root.context
        val words = LanguageWordsStorage(context).getLanguageWords()

        binding.root.setPadding(
            dpToPx(4f),
            dpToPx(8f),
            dpToPx(4f),
            0
        )

        binding.list.apply {
            setHasFixedSize(true)
            // A cache of 3 is the smallest among these section holders.
            setItemViewCacheSize(3)
            isNestedScrollingEnabled = false
            adapter = this@FeaturesSectionHolder.adapter
        }

        binding.tvSectionTitle.text            = words.blocks.home["store_features"]
        binding.separatorLine.setBackgroundColor(getPrimaryColor())
    }
}
