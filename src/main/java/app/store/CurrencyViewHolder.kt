/*
 * Keeps a title row's binding together with its ProductAdapter; declares view type 0 in the
 * companion.
 */
package app.store

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding
import app.search.ProductAdapter

class CurrencyViewHolder(val listener: ProductAdapter, val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ViewType = 0
    }
}
