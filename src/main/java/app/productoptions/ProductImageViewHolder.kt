/*
 * Wraps an image card binding as a full-width RecyclerView row and exposes a position-based click
 * callback, with a fixed view type constant of 0.
 */
package app.productoptions

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageCardBinding3
import app.core2.LayoutSize
import viewutils.ViewUtils

class ProductImageViewHolder(val binding: ImageCardBinding3) :
    RecyclerView.ViewHolder(binding.root) {
    var onItemClick: ((position: Int) -> Unit)? = null

    init {
        binding.root.layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    companion object {
        const val viewType = 0
    }
}
