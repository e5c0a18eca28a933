/*
 * Shows product images in a strip that loops endlessly. setImages replaces the images and the
 * rounding flags, then redraws everything. onBindViewHolder maps each looping position back to a
 * real image, then loads it, rounds its corners, shows a video or 3D badge and wires the click
 * handlers. Clicks reach callers through onImageClick, which ImageClickHandler calls with the
 * bound position.
 */
package app.product

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MediaItemBinding
import com.elmerio.models.ProductDetails
import app.core2.codePointToString
import app.core2.setOnSafeClickListener
import viewutils.dpToPxFloat
import app.ui.loadImage as loadImageWithPlaceholder
import app.ui.setCornerRadiiPartial
import vj.Image3dClickListener
import vj.ProductImageViewHolder
import vj.VideoClickListener

class ProductImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val images: ArrayList<ProductDetails.Image> = ArrayList()

    var roundedStart: Boolean = false

    var roundedCorners: Boolean = false

    var onImageClick: ((Int, String, ProductDetails.ImageType) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setImages(newList: ArrayList<ProductDetails.Image>, rounded: Boolean, start: Boolean) {
        this.roundedCorners  = rounded
        this.roundedStart = start
        images.clear()
        images.addAll(newList)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return when {
            images.size == 1 -> 1           // if only 1 image → no looping
            images.isEmpty() -> 0           // if no images
            else -> Int.MAX_VALUE           // infinite scrolling for many images
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as ProductImageViewHolder

        // map the looping position onto a real image
        val image = images[position % images.size]

        // This passes the raw looping position, not the wrapped index: with 4 images, position 9
        // shows images[1], but onImageClick receives 9.
        holder.videoClickListener = ImageClickHandler(this,position)

        val rounded = roundedCorners
        val start = roundedStart
        val radius = dpToPxFloat(8f)

        val binding = holder.binding
        val imageView = binding.image

        imageView.loadImageWithPlaceholder(image.url)

        // Rounding applies only when roundedCorners is set. With start set, the two top corners
        // are rounded; otherwise the two right-hand corners are.
        if (rounded) {
            if (start) {
                imageView.setCornerRadiiPartial(
                    topLeft = radius,
                    topRight = radius
                )
            } else {
                imageView.setCornerRadiiPartial(
                    topRight = radius,
                    bottomRight = radius
                )
            }
        }

        val icons = binding.icon

        // Picks the badge glyph by media type. The 3D badge needs API 28 or higher, and types not
        // listed leave the icon as it was.
        when (image.type) {

            ProductDetails.ImageType.Image -> {
                icons.visibility = View.GONE
            }

            ProductDetails.ImageType.Video -> {
                icons.visibility = View.VISIBLE
                icons.text = 0xEE61.codePointToString()
            }

            ProductDetails.ImageType.Image3D -> {
                if (Build.VERSION.SDK_INT >= 28) {
                    icons.visibility = View.VISIBLE
                    icons.text = 0xE9A0.codePointToString()
                } else {
                    icons.visibility = View.GONE
                }
            }

            else -> Unit
        }

        val iv3d = binding.secondaryIcon
        // The secondary icon uses the same condition as the 3D badge and carries the
        // Image3dClickListener set below.
        iv3d.visibility = if (image.type == ProductDetails.ImageType.Image3D && Build.VERSION.SDK_INT >= 28) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Listeners are recreated on every bind, so a recycled holder acts on the image it now
        // shows.
        binding.root.setOnSafeClickListener(VideoClickListener(holder, image))
        iv3d.setOnSafeClickListener(Image3dClickListener(holder, image))

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       // Inflating against the parent without attaching keeps the item's XML layout parameters.
       val binding = MediaItemBinding.inflate(
           LayoutInflater.from(parent.context),
           parent,
           false
       )
        return ProductImageViewHolder(
            binding
        )
    }
}
