/*
 * RecyclerView adapter that binds each OrderProduct in the public items list to a row built in
 * code. Nothing here signals changes, so callers fill items and notify the adapter themselves. A
 * line with a null product still shows its order data but gets no click or onFnbViewsListeners
 * call. Every bind sets the listeners again, so a recycled row never keeps another line's product.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core2.setOnSafeClickListener
import app.order.details.OrderProductView
import app.search.AppViewHolder
import com.elmerio.models.OrderProduct
import com.elmerio.models.Product

/**
 * The products of one order, each an [OrderProductView] (cell_product_order): image, name, quantity,
 * unit price and total, with the line's attachments, options and codes; a click on a row goes to
 * onClickListener with the row's view and product.
 */
class OrderProductsAdapter : RecyclerView.Adapter<AppViewHolder>() {

    val items = ArrayList<OrderProduct>()

    var onClickListener: ((View, Product) -> Unit)? = null
    var onBlackListEvent: ((View, Long) -> Unit)? = null
    var onFnbViewsListeners: ((View, Context, Product) -> Unit)? = null

    override fun getItemCount() = items.size

    /**
     * Uses the product id, or the row position when the line has no product. RecyclerView reads
     * these ids only when stable ids are turned on.
     */
    override fun getItemId(position: Int) = items[position].product?.id ?: position.toLong()

    /**
     * Each row view is built in code rather than inflated, then wrapped in the generic
     * AppViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AppViewHolder(OrderProductView(parent.context))

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemView as OrderProductView) {
            setOrderDetailsData(item)
            // Listeners are read when the click fires, so setting onClickListener after binding
            // still takes effect. onFnbViewsListeners gets the row view, its context and the
            // product on every bind.
            item.product?.let { product ->
                setOnSafeClickListener { onClickListener?.invoke(it, product) }
                onFnbViewsListeners?.invoke(this, context, product)
            }
        }
    }
}
