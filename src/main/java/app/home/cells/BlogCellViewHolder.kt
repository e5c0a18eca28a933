/*
 * Builds a card for one blog article: the constructor styles the card once, and bind fills it with
 * an article's data. In init, one 8 dp radius is shared by the white card background and the image
 * corners. The image height comes from getScreenSize(). The BlogCardStyle chooses the summary line
 * count and the card's own layout params. bind only sets text and, when present, loads the image,
 * so it relies on init having already fixed sizes and styling.
 */
package app.home.cells

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.core2.getScreenSize
import app.core2.LayoutSize
import android.text.TextUtils.TruncateAt as TextGravity
import app.databinding.ShopCardBinding
import com.elmerio.models.BlogArticle
import utils.DrawableUtils
import android.view.ViewGroup.LayoutParams as ViewLayoutParams
import app.ui.roundCorners
import com.elmerio.views.widgets.ElmerioTextWithIconView
import viewutils.ViewUtils
import app.databinding.adapters.BindingAdapters
import viewutils.dpToPx
import kotlin.math.roundToInt

class BlogCellViewHolder(
    val binding: ShopCardBinding,
    blogDesign: BlogCardStyle
) :

    RecyclerView.ViewHolder(binding.root) {


    init {
        with(ViewUtils) {
            // Radius is 8 dp in pixels, reused for the background and for the image's corners.
            dpToPxFloat(8.0f).let { radius ->
                binding.rootLayout.background =
                    DrawableUtils.createGradientDrawable(0, 0, Color.WHITE, radius)
                        .apply { color = ColorStateList.valueOf(Color.WHITE) }
                with(binding.logoImage) {
                    roundCorners(radius, radius)
                    // Width -1 is MATCH_PARENT; height is getScreenSize().second divided by 2.5,
                    // so 2000 px gives 800.
                    layoutParams = ViewLayoutParams(
                        -1,
                        (getScreenSize().second / 2.5).toInt()
                    )
                }
            }

            // Natural shows two summary lines and Raw three; both truncate the author title at the
            // end.
            val (maxLines, gravity) = when (blogDesign) {
                BlogCardStyle.Natural -> 2 to TextGravity.END
                BlogCardStyle.Raw -> 3 to TextGravity.END
            }
            binding.autoSizeText.setLines(maxLines)
            ElmerioTextWithIconView.setTitleEllipsize(binding.secondTextIcon, gravity)

            // Natural fills the parent's width; Raw takes a fixed 80% of getScreenSize().second,
            // so 1080 gives 1080 − 216 = 864 px.
            val layoutParams = when (blogDesign) {
                BlogCardStyle.Natural -> {
                    createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
                }

                BlogCardStyle.Raw -> {
                    val width = getScreenSize().second
                    val widthWithMargin = (width - (width * 0.2).toFloat()).roundToInt()
                    createLayoutParams(
                        heightSize = LayoutSize.WRAP,
                        width = widthWithMargin
                    )
                }
            }
            binding.root.layoutParams = layoutParams

        }


    }

    var onItemClick: ((Any?) -> Any?)? = null

    /**
     * Sets the summary, date and author text unconditionally. When image is null or empty,
     * logoImage is left untouched.
     */
    fun bind(newItem: BlogArticle) {
        binding.autoSizeText.text = newItem.summary
        binding.firstTextIcon.setTitle(newItem.createdAt)
        binding.secondTextIcon.setTitle(newItem.author)
        newItem.image?.takeIf { it.isNotEmpty() }?.let {
            with(ViewUtils) {
                BindingAdapters.loadImage(binding.logoImage, newItem.image, null, 0)
            }
        }

    }

}
