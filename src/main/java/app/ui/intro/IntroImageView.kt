/*
 * A stretched image view that fills its parent and shows the large intro image on tablets and the
 * medium one elsewhere.
 */
package app.ui.intro

import android.content.Context
import android.widget.ImageView
import app.core2.isTablet
import app.core2.LayoutSize
import viewutils.ViewUtils.createLayoutParams
import app.ui.loadImage
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.appArchitecture.IntroModel

internal class IntroImageView(context: Context):ShapeableImageView(context, null, 0) {

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.FILL)
    }

    internal fun setData(item: ArrayList<IntroModel>) {
        // Takes the first item of the wanted type; if none matches, null is passed to loadImage.
        val introModel = if(context.isTablet()) {
            item.firstOrNull { it.type == IntroModel.ImageType.LargeImage }
        } else {
            item.firstOrNull { it.type == IntroModel.ImageType.MediumImage }
        }

        loadImage(introModel?.image)
    }
}
