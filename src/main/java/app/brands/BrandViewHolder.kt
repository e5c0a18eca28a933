/*
 * RecyclerView holder whose item view is the binding's root; clickListener stays null until
 * something assigns it.
 */
package app.brands

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageCardBinding2

/**
 * Holds a famous-brand cell binding and its click callback; the adapter wires the click itself.
 */
class BrandViewHolder(val binding: ImageCardBinding2) : RecyclerView.ViewHolder(binding.root) {

    var clickListener: ((Any) -> Unit)? = null
}
