/*
 * Exposes the list's product card to ProductListAdapter when binding.
 */
package app.home.adapters

import androidx.recyclerview.widget.RecyclerView
import app.cell.ProductCellView2

class ProductListViewHolder(val view: ProductCellView2) : RecyclerView.ViewHolder(view)
