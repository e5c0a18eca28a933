/*
 * Sets up a horizontally scrolling category row: a composite adapter with stable ids feeds a
 * horizontal linear list with item spacing. The header gets a bold primary-coloured title, a
 * "display_all" label and a primary-coloured separator. Item and title clicks are exposed as
 * nullable callbacks, and TitleClickLambda calls onTitleClick with the section title.
 */
package app.home.sections2

import android.graphics.Typeface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CompositeAdapter
import app.databinding.ListBinding2
import decorations.SpacingItemDecoration
import app.storage.LanguageWordsStorage
import viewutils.dpToPx
import viewutils.getPrimaryColor
import app.ui.textStyle as setTextStyle

class CategorySliderHolder(val binding: ListBinding2) : RecyclerView.ViewHolder(binding.root) {

    val adapter = CompositeAdapter(3).apply { setHasStableIds(true) }

    var onItemClick: ((Any?) -> Unit)? = null
    var onTitleClick: ((String) -> Unit)? = null

    init {
        val context = binding.root.context
        // The words are loaded once per holder and used only here in init for the show-all label.
        val words = LanguageWordsStorage(context).getLanguageWords()

        binding.recyclerView.apply {
            adapter = this@CategorySliderHolder.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    dpToPx(4f),
                    dpToPx(4f),
                    dpToPx(8f),
                    dpToPx(8f)
                )
            )
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }

        // ── Header style ──────────────────────────────────────────────────
        binding.tvSectionTitle.apply {
            // Bold and the primary colour are applied once per holder, so every bound section
            // shares this header style.
            setTextStyle(Typeface.BOLD)
            setTextColor(getPrimaryColor())
        }
        binding.tvShowAll.text                = words.blocks.home["display_all"]
        binding.separatorLine.setBackgroundColor(getPrimaryColor())
    }
}
