/*
 * Shows products as horizontal row cells; with no setter here, the host fills the public products
 * list itself and must notify the adapter of changes. Each bind copies the current like, cart and
 * notify-me callbacks onto the recycled cell, and image and card clicks reach onProductClick
 * through ProductHorizontalClickHandler.
 */
package app.home.adapters

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cell.ProductCellView
import com.elmerio.models.Product
import app.core2.setOnSafeClickListener

class ProductHorizontalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val products = mutableListOf<Product>()
    private val mainHandler = Handler(Looper.getMainLooper())

    var onProductClick: ((Product) -> Unit)? = null
    var onAddToCartClick: ((Long, String) -> Unit)? = null
    var onLikeClick: ((Long, Boolean) -> Unit)? = null
    var onNotifyMeClick: ((Long, Product.AvailabilityNotify) -> Unit)? = null

    override fun getItemCount() = products.size

    /**
     * Long.hashCode folds the id to an Int; non-negative ids below 2^31 keep their value.
     */
    override fun getItemId(position: Int) = products[position].id.toLong().hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ProductCellView(parent.context)
        return ProductHorizontalViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ProductHorizontalViewHolder
        val data = products[position]

        val view = h.productView
        view.argOnBtnLikeClick = onLikeClick
        view.argOnAddToCartClick = onAddToCartClick
        view.argOnNotifyMeClick = onNotifyMeClick
        // The handler keeps this adapter and the bound product, so a click reports the product
        // shown at bind time.
        view.argOnImageClick = ProductHorizontalClickHandler(this, data, 0)
        view.setData(data)
        view.setOnSafeClickListener(ProductHorizontalClickHandler(this, data, 1))
    }
}
