/*
 * Wraps a list brand row and exposes it as theView for binding.
 */
package ui.brand

import androidx.recyclerview.widget.RecyclerView

class BrandListViewHolder(val theView: BrandListItemView) : RecyclerView.ViewHolder(theView)
