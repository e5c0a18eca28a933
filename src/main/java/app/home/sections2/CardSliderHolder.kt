/*
 * Holds a home-page row whose RecyclerView is wired to a square-image adapter with stable ids,
 * item spacing and a primary-coloured separator. Clicks are exposed through onItemClick, which
 * IntSelectionLambda calls with an Int position.
 */
package app.home.sections2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListEmptyBinding
import decorations.SpacingItemDecoration
import app.home.adapters.SquareImagesAdapter
import viewutils.dpToPx
import viewutils.getPrimaryColor

class CardSliderHolder(val binding: ListEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = SquareImagesAdapter().apply { setHasStableIds(true) }

    /**
     * Stays null until the owner assigns it. IntSelectionLambda invokes it with ?., so an unset
     * handler silently drops the click.
     */
    var onItemClick: ((Int) -> Unit)? = null

    init {
        val marginH = dpToPx(8f)
        binding.separatorLine.setBackgroundColor(getPrimaryColor())

        binding.list.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            isNestedScrollingEnabled = false
            adapter = this@CardSliderHolder.adapter

            addItemDecoration(SpacingItemDecoration(
                paddingStart = marginH,
                paddingEnd   = marginH,
                paddingTop   = dpToPx(4f),
                paddingBottom = dpToPx(4f)
            ))
        }

        // Only the top gets the 8dp margin.
        binding.root.setPadding(0, marginH, 0, 0)
    }
}
