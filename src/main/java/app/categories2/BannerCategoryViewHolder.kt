/*
 * Holds a banner image card and fixes the image's height and corners once, when the holder is
 * built. If the image already has a settled layout, its height is set from its current width right
 * away; otherwise the same sizing runs after the next layout pass. Only the RADIUS frame type
 * gives rounded corners, and every other type gives square ones. The click listener is stored for
 * callers and is not read here.
 */
package app.categories2

import viewutils.dpToPxFloat

import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarCardBinding
import com.elmerio.models.CustomCategoriesModel
import app.core2.LayoutSize
import viewutils.ViewUtils.createLayoutParams

internal class BannerCategoryViewHolder(
    val binding: AvatarCardBinding,
    categoriesDesign: CustomCategoriesModel.CategoriesDesign,
) : RecyclerView.ViewHolder(binding.root) {

    var clickListener: ((Any) -> Unit)? = null

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        binding.image.apply {
            if (this.isLaidOut && !this.isLayoutRequested) {
                val width = this.width.toFloat()
                // The height is the width minus 56.25% of it, so 43.75% of the width: a 400 px
                // wide image gets 175 px.
                val height = (width - 0.5625f * width).toInt()

                layoutParams = createLayoutParams(
                    LayoutSize.FILL,
                    height = height
                )
            } else {
                // Wait until the image has been laid out
                doOnNextLayout {
                    // This uses the same ratio as the immediate branch, measured once the first
                    // layout has given the image a real width.
                    val w = it.width.toFloat()
                    val h = w - 0.5625f * w
                    it.layoutParams =
                        createLayoutParams(LayoutSize.FILL, height = h.toInt())
                }
            }

            when (categoriesDesign.selectedBannerFrameEdges) {
                CustomCategoriesModel.FrameType.RADIUS -> {
                    val radius = dpToPxFloat(8f)
                    shapeAppearanceModel = shapeAppearanceModel.withCornerSize(radius)
                }

                else -> {
                    shapeAppearanceModel = shapeAppearanceModel.withCornerSize(0f)
                }
            }
        }
    }
}
