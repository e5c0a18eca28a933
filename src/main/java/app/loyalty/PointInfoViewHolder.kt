/*
 * Holds the binding of a loyalty point info row so the adapter can set its views when binding.
 */
package app.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextIconBinding

class PointInfoViewHolder(
    val binding: TextIconBinding
) : RecyclerView.ViewHolder(
    binding.root
)
