/*
 * Shows one image-type product option as a grey label above a horizontal strip of uploaded images.
 * setData writes the label, adds a red asterisk when the option is required, and sends the
 * adapter's add and remove clicks to onUploadImageClick and onRemoveImageClick, passing the
 * option's id. The owner must set those two callbacks for a click to do anything.
 */
package app.productoptions

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductOption
import decorations.SpacingItemDecoration
import app.forms.ImageUploadAdapter
import app.core2.LayoutSize
import viewutils.ViewUtils
import viewutils.appendColoredText

class ProductImageOptionView(context: Context) : LinearLayoutCompat(context) {
    private val label = TextView(context).apply {
        ViewUtils.setTextWeight(this, 1)
        setTextColor(Color.GRAY)
    }
    private val imagesAdapter = ImageUploadAdapter(true)
    private val recyclerView = RecyclerView(context).apply {
        setHasFixedSize(true)
        setItemViewCacheSize(20)
        adapter = imagesAdapter
        // This leaves 8dp after each image in the strip.
        addItemDecoration(SpacingItemDecoration(itemEnd = ViewUtils.dpToPx(8f)))
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        layoutParams =
            ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP).apply {
                setMargins(0, ViewUtils.dpToPx(8f), 0, 0)
            }
    }
    /**
     * setData gives both callbacks the option's id, not an image position.
     */
    internal var onUploadImageClick: ((itemPosition: Long?) -> Unit)? = null
    internal var onRemoveImageClick: ((imagePosition: Long?) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(label)
        addView(recyclerView)

        layoutParams = ViewUtils.createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    internal fun setData(item: ProductOption) {
        label.text = item.name
        // Only an explicit true counts as required; null is treated like false.
        if (item.required == true) {
            label.appendColoredText(" *", Color.RED)
        }
        imagesAdapter.apply {
            // These lambdas read the callbacks when the click happens, so callbacks assigned after
            // setData still work.
            onRemoveClick = {
                onRemoveImageClick?.invoke(item.id)
            }
            onAddClick = {
                onUploadImageClick?.invoke(item.id)
            }
        }
        // A null image list becomes an empty ArrayList, so the adapter always receives a list.
        imagesAdapter.updateImages(item.imagesUrl ?: ArrayList())
    }
}
