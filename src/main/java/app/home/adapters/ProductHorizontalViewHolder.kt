/*
 * Exposes the row's product cell to ProductHorizontalAdapter when binding.
 */
package app.home.adapters

import androidx.recyclerview.widget.RecyclerView
import app.cell.ProductCellView

class ProductHorizontalViewHolder(val productView: ProductCellView) : RecyclerView.ViewHolder(productView)
