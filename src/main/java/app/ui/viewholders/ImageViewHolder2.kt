/*
 * Styles the badge image once when the holder is created: a square of 60dp on mobile or 45dp
 * otherwise, 8dp on every corner, and a theme-coloured stroke.
 */
package app.ui.viewholders

import viewutils.ViewUtils
import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBadgeBinding

class ImageViewHolder2(
    val binding: ItemBadgeBinding,
    val isMobile: Boolean,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        val imageRadius = ViewUtils.dpToPxFloat(8f)
        val imageSize = ViewUtils.dpToPx(if (isMobile) 60f else 45f)

        binding.badgeImage.apply {
            // Sets sizes on the existing layout params, so the inflated image must already have
            // some.
            layoutParams.height = imageSize
            layoutParams.width = imageSize
            ViewUtils.setCornerRadii(
                this,
                imageRadius,
                imageRadius,
                imageRadius,
                imageRadius,
            )
            // One state, enabled, mapped to the theme color.
            strokeColor = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(ViewUtils.getThemeColor()),
            )
        }
    }
}
