/*
 * One slide of the photo slider, sized and styled entirely in init, with setData only loading the
 * image. Height is derived from the screen width and ImageDimensionDesign. The menu theme switches
 * scale type and height mode. The wide design narrows the width and drops the rounded corners.
 * init reads the lateinit appData, so it must already be injected when init runs, or the read
 * throws.
 */
package app.home.cells

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import app.ui.shared.AppUtils
import app.core2.LayoutSize
import com.elmerio.models.HomePageModel.ImageDimensionDesign
import com.elmerio.models.HomePageModel.PhotoItem
import com.elmerio.models.HomePageModel.PhotosSliderDesign
import com.elmerio.models.appArchitecture.AppData
import javax.inject.Inject
import viewutils.ViewUtils
import app.ui.loadImage
import app.ui.setCornerRadiiPartial as roundCorners
import viewutils.dpToPxFloat
import kotlin.math.roundToInt as roundToPx

@SuppressLint("ViewConstructor")
class PhotoSliderItemView(
    context: Context,
    design: PhotosSliderDesign?,
    dimensionDesign: ImageDimensionDesign?
) : BaseSliderImageView(context) {


    @Inject
    lateinit var appData: AppData

    init {
        val isMenuDesign: Boolean =
            appData.themeType == AppData.ThemeType.menu

        val itemWidth = AppUtils.screenSize.x
        // Horizontal uses width / 2.25, otherwise width / 1.5; a 1080 px screen gives 480 or 720.
        val itemHeight =
            (itemWidth / if (dimensionDesign == ImageDimensionDesign.horizontal) 2.25 else 1.5).toInt()

        // Menu theme crops to fill the bounds; every other theme stretches the image with FIT_XY.
        scaleType = if (isMenuDesign) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_XY
        with(ViewUtils) {
            // Wide slides are 90% of screen width (1080 → 972) so the next slide peeks in; others
            // fill the width. Menu theme fills height, otherwise itemHeight is used.
            layoutParams = if (design == PhotosSliderDesign.wide) {
                val width = AppUtils.screenSize.x
                val widthWithMargin = (width - (width * 0.1).toFloat()).roundToPx()
                frameParams(
                    heightSize = if (isMenuDesign) LayoutSize.FILL else LayoutSize.NONE,
                    width = widthWithMargin,
                    height = itemHeight
                )
            } else {
                frameParams(
                    widthSize = LayoutSize.FILL,
                    heightSize = if (isMenuDesign) LayoutSize.FILL else LayoutSize.NONE,
                    height = itemHeight
                )
            }
            // Only non-wide slides get 8 dp rounded corners on all four sides.
            if (design != PhotosSliderDesign.wide) {
                val imgRadius = 8.0f.dpToPxFloat()
                roundCorners(imgRadius, imgRadius, imgRadius, imgRadius)
            }
        }
    }

    internal fun setData(item: PhotoItem) {
        with(ViewUtils) {
            loadImage(item.image)
        }
    }
}
