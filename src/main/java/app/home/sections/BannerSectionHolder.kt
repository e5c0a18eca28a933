/*
 * Wraps an OfferHeaderBinding2 view in a RecyclerView holder whose constructor gives the root
 * full-width, wrap-content params and a 16 dp margin on all four sides.
 */
package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.OfferHeaderBinding2
import viewutils.ViewUtils

class BannerSectionHolder(val binding: OfferHeaderBinding2) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Full-width row with equal margins on every side
        val params = ViewUtils.linearLayoutParams(LayoutSize.FILL,
            LayoutSize.WRAP)
        val m = ViewUtils.dpToPx(16f)
        params.setMargins(m, m, m, m)
        binding.root.layoutParams = params
    }
}
