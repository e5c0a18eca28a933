/*
 * Wraps an image card binding as a RecyclerView holder, with a click listener that callers set and
 * nothing here reads.
 */
package app.categories2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageCardBinding

class CategoryViewHolder(val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.root) {

    var clickListener: ((Any) -> Unit)? = null

    companion object {
        const val VIEW_TYPE = 0
    }
}
