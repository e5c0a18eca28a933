/*
 * Forwards an image click to the holder's video callback, with an empty URL if none and type Video
 * if null.
 */
package vj

import android.view.View
import com.elmerio.models.ProductDetails

internal class VideoClickListener(
    private val holder: ProductImageViewHolder,
    private val image: ProductDetails.Image,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.videoClickListener?.invoke(image.videoUrl.orEmpty(), image.type ?: ProductDetails.ImageType.Video)
    }
}
