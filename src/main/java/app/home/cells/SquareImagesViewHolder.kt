package app.home.cells

import androidx.recyclerview.widget.RecyclerView
import app.ui.shared.AppUtils
import app.core2.LayoutSize
import android.text.TextUtils.TruncateAt as TextGravity
import app.databinding.RoundedImageBaseBinding
import com.elmerio.models.HomePageModel.CountSquareImagesDesign
import com.elmerio.models.HomePageModel.ImageDimensionDesign
import viewutils.ViewUtils
import app.ui.setCornerRadiiPartial as roundCorners
import viewutils.dpToPxFloat

class SquareImagesViewHolder(
    val binding: RoundedImageBaseBinding,
    dimensionDesign: ImageDimensionDesign?,
    countDesign: CountSquareImagesDesign?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(ViewUtils) {
            // Column count sets the width: two is 1/2 of the screen, three is 1/3, one
            // is the full width, and anything else, including null, is 1/4.
            val itemWidth = when (countDesign) {
                CountSquareImagesDesign.two -> AppUtils.screenSize.x / 2
                CountSquareImagesDesign.three -> AppUtils.screenSize.x / 3
                CountSquareImagesDesign.one -> AppUtils.screenSize.x / 1
                else -> AppUtils.screenSize.x / 4
            }

            // one takes its height from the screen width: half for horizontal, full width
            // otherwise. Other designs are square when horizontal, else 1.5 × itemWidth (270 → 405
            // on a 1080 px screen).
            val itemHeight = if (countDesign == CountSquareImagesDesign.one) {
                val xWidth = AppUtils.screenSize.x
                if (dimensionDesign == ImageDimensionDesign.horizontal) xWidth / 2 else xWidth / 1
            } else {
                when (dimensionDesign) {
                    ImageDimensionDesign.horizontal -> itemWidth
                    else -> (itemWidth * 1.5).toInt()
                }
            }

            // one fills the parent width rather than using the pixel width computed above.
            val layoutParams = when (countDesign) {
                CountSquareImagesDesign.one -> {
                    createLayoutParams(widthSize = LayoutSize.FILL, height = itemHeight)
                }

                else -> {
                    createLayoutParams(width = itemWidth, height = itemHeight)
                }
            }

            binding.root.layoutParams = layoutParams
            val textSize = when (countDesign) {
                CountSquareImagesDesign.two -> 10.0f
                CountSquareImagesDesign.three -> 10.0f
                CountSquareImagesDesign.one -> 12.0f
                CountSquareImagesDesign.four -> 9.0f
                else -> 12.0f
            }

            binding.tvTitle.textSize = textSize

            val v = 8.0f.dpToPxFloat()
            binding.rounderImage.roundCorners(v, v, v, v)
            applyEllipsize(binding.tvTitle, -1, 2, TextGravity.END)
        }
    }

}
