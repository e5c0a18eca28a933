/*
 * Exposes the grid's product card to ProductGridAdapter when binding.
 */
package app.home.adapters

import androidx.recyclerview.widget.RecyclerView
import app.cell.ProductCellView2

class ProductGridViewHolder(val productCard: ProductCellView2) : RecyclerView.ViewHolder(productCard)
