/*
 * Holds a prize row's binding together with its PrizeItemAdapter for use when binding the row.
 */
package app.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PrizeItemBinding

class PrizeViewHolder(
    val adapter: PrizeItemAdapter,
    val binding: PrizeItemBinding
) : RecyclerView.ViewHolder(
    binding.root
)
