/*
 * Shows a brand's info header at position 0 followed by its products, so adapter position p maps
 * to products[p - 1]. View type 2 is the header and 1 a product cell; products and brand are
 * filled from outside, along with the click callbacks.
 */
package app.ui.shared

import androidx.recyclerview.widget.RecyclerView
import app.cell.ProductCellView2
import app.search.AppViewHolder
import brand.BrandInfoView
import com.elmerio.models.Brand
import com.elmerio.models.Product
import android.view.View
import android.view.ViewGroup

class BrandProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var brand: Brand? = null
    var onItemClick: ((Int) -> Unit)? = null
    var onAddToCartClick: ((Long, String) -> Unit)? = null
    var onLikeClick: ((Long, Boolean) -> Unit)? = null
    var onNotifyMeClick: ((Long, Product.AvailabilityNotify) -> Unit)? = null

    val products = ArrayList<Product>()

    override fun getItemViewType(position: Int) = if (position == 0) 2 else 1

    /**
     * The header takes the first slot, so the count is one more than products.size.
     */
    override fun getItemCount() = products.size + 1

    override fun getItemId(position: Int) = products[position].id.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = ProductCellView2(parent.context, false)
                AppViewHolder(view)
            }
            2 -> {
                val view = BrandInfoView(parent.context)
                AppViewHolder(view)
            }
            else -> {
                val view = View(parent.context)
                // Fallback for any other view type, which getItemViewType never returns.
                AppViewHolder(3, view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                (holder.itemView as ProductCellView2).apply {
                    // Callbacks are copied onto the cell at bind time, so changing them later only
                    // affects rows bound afterwards.
                    argOnBtnLikeClick = onLikeClick
                    argOnNotifyMeClick = onNotifyMeClick
                    // The click passes the adapter position, which is one more than the product's
                    // index in products.
                    setOnClickListener { onItemClick?.invoke(position) }
                    argOnAddToCartClick = onAddToCartClick
                    argOnImageClick = { onItemClick?.invoke(position) }
                    setData(products[position - 1])
                }
            }
            // brand may still be null here; it is passed to setData as is.
            2 -> {
                (holder.itemView as BrandInfoView).setData(brand)
            }
        }
    }
}
