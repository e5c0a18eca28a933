/*
 * Keeps its own copy of the products, replaced wholesale by setData or submitList. Taps flow from
 * each cell's argProductClick into listener, and setting onGroupClick replaces listener.
 */
package app.product

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Product
import vj.ProductGroupCell

/**
 * Products of a product group, one [ProductGroupCell] each; a tap reports the product through
 * [listener].
 */
class ProductGroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val products = ArrayList<Product>()
    private var isGrouped: Boolean? = null
    private var fillWidth = false

    var listener: ((String, Any?) -> Unit)? = null

    /** [fillWidth] stretches the cells across their column instead of the fixed cell width. */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(newProducts: ArrayList<Product>, isGrouped: Boolean?, fillWidth: Boolean) {
        // Copied so that later changes to the caller's list cannot reach the adapter before a
        // notify.
        products.clear()
        products.addAll(newProducts)
        this.isGrouped = isGrouped
        this.fillWidth = fillWidth
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun getItemId(position: Int): Long = products[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CompositeViewHolder(ProductGroupCell(parent.context, fillWidth))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ProductGroupCell).apply {
            // The lambda reads listener at tap time, so a listener set after binding still
            // applies.
            argProductClick = { product -> listener?.invoke("product", product) }
            bind(products[position], false)
        }
    }

    /** The product details adapter's product tap; it hears the listener's "product" events. */
    var onGroupClick: ((Product?) -> Unit)? = null
        set(value) {
            field = value
            // Overwrites any earlier listener, and a later assignment to listener detaches this
            // hook. The event name is ignored, and a non-Product payload arrives as null.
            listener = { _, product -> value?.invoke(product as? Product) }
        }

    fun submitList(newProducts: ArrayList<Product>, isGrouped: Boolean?, fillWidth: Boolean) =
        setData(newProducts, isGrouped, fillWidth)
}
