package app.home.cells

import androidx.recyclerview.widget.RecyclerView
import app.core2.AppUtils
import app.core2.LayoutSize
import app.core2.TextGravity
import app.databinding.RoundedImageBaseBinding
import com.elmerio.models.HomePageModel.CountSquareImagesDesign
import com.elmerio.models.HomePageModel.ImageDimensionDesign
import viewutils.ViewUtils
import viewutils.dpToPx

class SquareImagesViewHolder(
    val binding: RoundedImageBaseBinding,
    dimensionDesign: ImageDimensionDesign?,
    countDesign: CountSquareImagesDesign?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(ViewUtils) {
            // Column count sets the width: Design1 is 1/2 of the screen, Design2 is 1/3, CHANGED
            // is the full width, and anything else, including null, is 1/4.
            val itemWidth = when (countDesign) {
                CountSquareImagesDesign.Design1 -> AppUtils.screenSize.x / 2
                CountSquareImagesDesign.Design2 -> AppUtils.screenSize.x / 3
                CountSquareImagesDesign.CHANGED -> AppUtils.screenSize.x / 1
                else -> AppUtils.screenSize.x / 4
            }

            // CHANGED takes its height from the screen width: half for horizontal, full width
            // otherwise. Other designs are square when horizontal, else 1.5 × itemWidth (270 → 405
            // on a 1080 px screen).
            val itemHeight = if (countDesign == CountSquareImagesDesign.CHANGED) {
                val xWidth = AppUtils.screenSize.x
                if (dimensionDesign == ImageDimensionDesign.horizontal) xWidth / 2 else xWidth / 1
            } else {
                when (dimensionDesign) {
                    ImageDimensionDesign.horizontal -> itemWidth
                    else -> (itemWidth * 1.5).toInt()
                }
            }

            // CHANGED fills the parent width rather than using the pixel width computed above.
            val layoutParams = when (countDesign) {
                CountSquareImagesDesign.CHANGED -> {
                    createLayoutParams(width = LayoutSize.FILL, heightSizePx = itemHeight)
                }

                else -> {
                    createLayoutParams(widthSizePx = itemWidth, heightSizePx = itemHeight)
                }
            }

            binding.root.layoutParams = layoutParams
            val textSize = when (countDesign) {
                CountSquareImagesDesign.Design1 -> 10.0f
                CountSquareImagesDesign.Design2 -> 10.0f
                CountSquareImagesDesign.CHANGED -> 12.0f
                CountSquareImagesDesign.Design4 -> 9.0f
                else -> 12.0f
            }

            binding.tvTitle.textSize = textSize

            val v = 8.0f.dpToPx()
            binding.rounderImage.roundCorners(v, v, v, v)
            binding.tvTitle.applyTextStyle(-1, 2, TextGravity.END)
        }
    }

}
