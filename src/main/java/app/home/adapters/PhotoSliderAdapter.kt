/*
 * Backs an endlessly scrolling photo slider: with two or more photos the item count is huge and
 * each position wraps onto a photo, and clicks report the photo's index, not the scroll position.
 * setSlider replaces the photos and designs, then redraws.
 */
package app.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.cells.PhotoSliderItemView
import app.home.cells.PhotoSliderViewHolder as PhotoSliderItemViewHolder
import com.elmerio.models.HomePageModel
import app.core2.setOnSafeClickListener

internal class PhotoSliderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val photos = mutableListOf<HomePageModel.PhotoItem>()
    var sliderDesign = HomePageModel.PhotosSliderDesign.sides
    var imageDimension = HomePageModel.ImageDimensionDesign.vertical
    var onPhotoClick: ((Int) -> Unit)? = null

    /**
     * For example, with 3 photos position 7 binds photo 7 % 3 = 1; one photo gives a single fixed
     * item and an empty list gives none.
     */
    override fun getItemCount() = if (photos.size == 1) 1 else if (photos.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The slider and dimension designs are read only here, when a holder is created.
        return PhotoSliderItemViewHolder(PhotoSliderItemView(parent.context, sliderDesign, imageDimension))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as PhotoSliderItemViewHolder
        val index = position % photos.size
        h.view.setOnSafeClickListener { onPhotoClick?.invoke(index) }
        h.view.setData(photos[index])
    }

    /** Shows [newPhotos] in the given designs; a null design keeps the current one. */
    fun setSlider(
        newPhotos: List<HomePageModel.PhotoItem>,
        design: HomePageModel.PhotosSliderDesign?,
        dimension: HomePageModel.ImageDimensionDesign?
    ) {
        design?.let { sliderDesign = it }
        dimension?.let { imageDimension = it }
        photos.clear()
        photos.addAll(newPhotos)
        notifyDataSetChanged()
    }
}
