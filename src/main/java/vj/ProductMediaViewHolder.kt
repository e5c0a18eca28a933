/*
 * Recycler view holder that only keeps its item's inflated binding.
 */
package vj

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileHeaderBinding2

internal class ProductMediaViewHolder(val binding: ProfileHeaderBinding2) : RecyclerView.ViewHolder(binding.root)
