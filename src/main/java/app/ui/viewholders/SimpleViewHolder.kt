/*
 * Wraps a ListItemIconBinding so adapters reach its views through binding.
 */
package app.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemIconBinding

class SimpleViewHolder(val binding: ListItemIconBinding) : RecyclerView.ViewHolder(binding.root)
