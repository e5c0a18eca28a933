/*
 * Wraps a grid brand cell and exposes it as theView for binding.
 */
package ui.brand

import androidx.recyclerview.widget.RecyclerView

class BrandGridViewHolder(val theView: BrandGridItemView) : RecyclerView.ViewHolder(theView)
