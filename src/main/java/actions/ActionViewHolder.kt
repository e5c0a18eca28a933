package actions

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTextIconBinding

/**
 * Row of the order-options list: one text-with-icon action view.
 */
class ActionViewHolder(val binding: BaseTextIconBinding) : RecyclerView.ViewHolder(binding.root)
