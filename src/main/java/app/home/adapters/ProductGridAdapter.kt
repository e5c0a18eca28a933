/*
 * Shows products as grid cards: the host sets the click callbacks and calls setProducts, and each
 * bind copies the current callbacks onto the recycled card. Image and card clicks go through
 * ProductGridClickHandler, which reads onProductClick when the click happens, so a callback set
 * later still applies.
 */
package app.home.adapters

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cell.ProductCellView2
import com.elmerio.models.Product
import app.core2.setOnSafeClickListener

class ProductGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val products = mutableListOf<Product>()
    val mainHandler = Handler(Looper.getMainLooper())

    var onProductClick: ((Product) -> Unit)? = null
    var onAddToCartClick: ((Long, String) -> Unit)? = null
    var onLikeClick: ((Long, Boolean) -> Unit)? = null
    var onNotifyMeClick: ((Long, Product.AvailabilityNotify) -> Unit)? = null
    var onCardClick: ((ProductCellView2) -> Unit)? = null

    override fun getItemCount() = products.size

    /**
     * The id is widened to Long and folded to an Int hash; for example, id 42 gives 42.
     */
    override fun getItemId(position: Int) = products[position].id.toLong().hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ProductCellView2(parent.context, false)
        return ProductGridViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ProductGridViewHolder
        val data = products[position]

        val card = h.productCard
        // Assigned on every bind because a recycled card still holds the previous product's
        // handlers.
        card.argOnBtnLikeClick = onLikeClick
        card.argOnAddToCartClick = onAddToCartClick
        card.argOnNotifyMeClick = onNotifyMeClick
        card.argOnImageClick = ProductGridClickHandler(this, data, 0)
        card.setData(data)
        card.setOnSafeClickListener(ProductGridClickHandler(this, data, 1))
    }

    /** Replaces the products and redraws the grid. */
    fun setProducts(newProducts: List<Product>) {
        // Earlier products are dropped, not merged with the new ones.
        products.clear()
        products.addAll(newProducts)
        notifyDataSetChanged()
    }
}
