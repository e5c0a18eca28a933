/*
 * Holds a row's binding and its adapter, so binding code can read the adapter's shared settings.
 */
package app.rating2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductRatingBinding

class RatingItemHolder(
    @JvmField val adapter: ProductRatingAdapter,
    @JvmField val binding: ProductRatingBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
