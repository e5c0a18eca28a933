/*
 * Sets up a testimonials section: a horizontal list with item spacing, a stable-id adapter and
 * pager-style snapping so one testimonial settles at a time. The root gets an 8dp top inset. The
 * header title comes from the "testimonials" word and the divider takes the primary colour.
 */
package app.home.sections2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.ListItemBaseBinding
import decorations.SpacingItemDecoration
import app.home.adapters.TestimonialsAdapter
import app.storage.LanguageWordsStorage
import viewutils.dpToPx
import viewutils.getPrimaryColor

class TestimonialsSectionHolder(val binding: ListItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = TestimonialsAdapter().apply { setHasStableIds(true) }

    init {
        val context = binding.root.context
        // The words are read once here for the title and are not kept on the holder.
        val words = LanguageWordsStorage(context).getLanguageWords()

        binding.list.apply {
            adapter = this@TestimonialsSectionHolder.adapter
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
            // The snap helper makes each fling stop on a single item instead of scrolling freely.
            PagerSnapHelper().attachToRecyclerView(this)
        }

        binding.root.setPadding(0, dpToPx(8f), 0, 0)

        binding.titleView.text                = words.blocks.home["testimonials"]
        binding.divider.setBackgroundColor(getPrimaryColor())
    }
}
