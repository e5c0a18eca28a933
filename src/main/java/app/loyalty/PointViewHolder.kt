/*
 * Holds a point row's binding together with its adapter, so listeners created at bind time can
 * reach the adapter's callbacks and words.
 */
package app.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextIconRowBinding

class PointViewHolder(
    val adapter: LoyaltyPointsAdapter,
    val binding: TextIconRowBinding
) : RecyclerView.ViewHolder(
    binding.root
)
