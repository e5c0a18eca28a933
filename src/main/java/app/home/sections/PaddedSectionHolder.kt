/*
 * Wraps an OfferHeaderBaseBinding view in a RecyclerView holder; construction replaces the root's
 * layout params with full-width, wrap-content ones carrying a 16 dp margin on every side.
 */
package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.OfferHeaderBaseBinding
import viewutils.ViewUtils

class PaddedSectionHolder(val binding: OfferHeaderBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Full-width row with equal margins on every side
        val lp = ViewUtils.linearLayoutParams(LayoutSize.FILL,
            LayoutSize.WRAP)

        val m = ViewUtils.dpToPx(16f)
        lp.setMargins(m, m, m, m)
        binding.root.layoutParams = lp
    }
}
