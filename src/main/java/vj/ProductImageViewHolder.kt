/*
 * Holds one product image item's binding and its video callback.
 */
package vj

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductDetails
import app.databinding.ImageIconBinding

/**
 * ViewHolder for a product image
 */
internal class ProductImageViewHolder(val binding: ImageIconBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Called by VideoClickListener; when null, video clicks do nothing.
     */
    var videoClickListener: ((String, ProductDetails.ImageType) -> Unit)? = null
}
