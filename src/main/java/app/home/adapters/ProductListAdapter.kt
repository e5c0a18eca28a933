package app.home.adapters

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cell.ProductCellView2
import com.elmerio.models.Product
import app.core2.setOnSafeClickListener

/**
 * List of product cards with a delayed refill used by updateProducts.
 */
class ProductListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val products = mutableListOf<Product>()
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Appends to the adapter's current list rather than replacing it, then redraws everything.
     */
    private class UpdateProductsRunnable(
        private val newProducts: List<Product>,
        private val adapter: ProductListAdapter
    ) : Runnable {
        override fun run() {
            adapter.products.addAll(newProducts)
            adapter.notifyDataSetChanged()
        }
    }

    var onProductClick: ((Product) -> Unit)? = null
    var onAddToCartClick: ((Long, String) -> Unit)? = null
    var onLikeClick: ((Long, Boolean) -> Unit)? = null
    var onNotifyMeClick: ((Long, Product.AvailabilityNotify) -> Unit)? = null
    var onCardClick: ((ProductCellView2) -> Unit)? = null

    // Empties the list at once and fills it with the new products after 500 ms
    fun updateProducts(newList: ArrayList<Product>) {
        // The view is told at once that the list is empty, so no stale row is bound
        // before the runnable runs.
        products.clear()
        notifyDataSetChanged()
        // A refill still pending from an earlier call is dropped, so only the latest list is added.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(UpdateProductsRunnable(newList, this), 500)
    }

    override fun getItemCount() = products.size

    /**
     * Stable id from the product id; distinct ids can share a hashCode.
     */
    override fun getItemId(position: Int) = products[position].id.toLong().hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // true selects the list form of the card.
        val view = ProductCellView2(parent.context, true)
        return ProductListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ProductListViewHolder
        val data = products[position]

        val card = h.view
        // Reassigned on every bind so recycled cards never keep an old product's handlers.
        card.argOnAddToCartClick = onAddToCartClick
        card.argOnBtnLikeClick = onLikeClick
        card.argOnNotifyMeClick = onNotifyMeClick
        card.argOnImageClick = ProductListClickHandler(this, data, 0)
        card.setData(data)
        card.setOnSafeClickListener(ProductListClickHandler(this, data, 1))
    }
}
