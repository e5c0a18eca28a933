/*
 * Shows the very list it was given, not a copy, so the owner's edits appear once it notifies. Taps
 * go through ViewClickDispatcher.
 */
package app.product

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickDispatcher
import com.elmerio.models.Product
import vj.ProductGroupCell

/**
 * Products of an offer row, one [ProductGroupCell] each, drawn from the list the holder shares;
 * a tap reports the product to onItemClick.
 */
class ItemsAdapter(private val items: ArrayList<Product>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onSelectionChanged: ((List<Product>?) -> Unit)? = null
    var onItemClick: ((Product?, View?) -> Unit)? = null
    var onAddClick: ((Product?, View?) -> Unit)? = null
    var onRemoveClick: ((Product?, View?) -> Unit)? = null

    /**
     * By default a product tap is forwarded to onItemClick with no view.
     */
    var onProductClick: ((Product) -> Unit)? = { product -> onItemClick?.invoke(product, null) }

    override fun getItemCount(): Int = items.size

    /**
     * RecyclerView uses these ids only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CompositeViewHolder(ProductGroupCell(parent.context, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as ProductGroupCell).bind(item, true)
        // Set on every bind so that a recycled cell reports the product it now shows.
        holder.itemView.setOnClickListener(ViewClickDispatcher(15, this, item))
    }
}
