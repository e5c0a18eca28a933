/*
 * Sets up a product grid section: a vertical staggered grid with three columns on tablets and two
 * elsewhere, uniform 6dp spacing and a primary-coloured header. The holder carries several
 * nullable click callbacks that outside code assigns. CategoryClickLambda reads onCategoryClick
 * from it.
 */
package app.home.sections2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callbacks.CategoryClickCallback
import app.core2.isTablet
import app.databinding.ListBinding2
import decorations.SpacingItemDecoration
import app.home.adapters.ProductGridAdapter
import app.storage.LanguageWordsStorage
import viewutils.dpToPx
import viewutils.getPrimaryColor

class GridSectionHolder(val binding: ListBinding2) : RecyclerView.ViewHolder(binding.root) {

    val adapter = ProductGridAdapter().apply { setHasStableIds(true) }

    var onHeaderClick:   ((Any?) -> Unit)?                    = null
    var onProductClick:  ((Any?, Any?) -> Unit)?              = null
    var onImageClick:    ((Any?, Any?) -> Unit)?              = null
    var onCategoryClick: CategoryClickCallback? = null
    var onSliderClick:   ((Any?, Any?) -> Unit)?              = null
    var onMoreClick:     ((Any?) -> Unit)?                    = null

    init {
        val context = binding.root.context
        val words = LanguageWordsStorage(context).getLanguageWords()

        // ── Header style ──────────────────────────────────────────────────
        binding.separatorLine.setBackgroundColor(getPrimaryColor())
        binding.tvSectionTitle.setTextColor(getPrimaryColor())
        binding.tvShowAll.text                = words.blocks.home["display_all"]

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // Forty cached views keep more offscreen grid cells alive than the other section
            // holders do (3 to 20). This trades memory for fewer rebinds.
            setItemViewCacheSize(40)
            // With nested scrolling off, the grid does not take part in nested scroll dispatch
            // with its parent.
            isNestedScrollingEnabled = false
            addItemDecoration(SpacingItemDecoration(spacing = dpToPx(6f)))
            adapter       = this@GridSectionHolder.adapter
            // The column count is read from isTablet() only when the holder is created, not on
            // each bind.
            layoutManager = StaggeredGridLayoutManager(
                if (context.isTablet()) 3 else 2,
                StaggeredGridLayoutManager.VERTICAL
            )
        }

        binding.root.setPadding(0, dpToPx(16f), 0, 0)
    }
}
