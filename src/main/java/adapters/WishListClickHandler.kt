/*
 * RecyclerView adapter for the wishlist grid. updateItems replaces the whole list from favourites,
 * removeItem drops one product, and each bind wires the ProductCellView2 card's callbacks to the
 * four listener fields. The fields are read when a callback fires, not when the row is bound, so
 * listeners set after binding still work. Every change calls notifyDataSetChanged, which redraws
 * the whole grid.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cell.ProductCellView2
import app.core2.setOnSafeClickListener
import app.home.adapters.ProductGridViewHolder
import com.elmerio.models.Product

/**
 * Grid of the wishlist's products; the card's buttons and clicks go to the listeners the wishlist
 * screen sets.
 */
class WishListClickHandler : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Product>()

    var addToCartListener: ((Product) -> Unit)? = null
    var onProductClickedListener: ((Product) -> Unit)? = null
    var availabilityNotificationListener: ((Product) -> Unit)? = null
    var deleteItemFromCartListener: ((Product) -> Unit)? = null

    /** Shows the products of the given wishlist entries; entries without a product are skipped. */
    fun updateItems(favorites: ArrayList<Product.Favorite>) {
        items.clear()
        // Appends into the just-cleared list in the favourites' order; an empty input leaves the
        // grid empty.
        favorites.mapNotNullTo(items) { it.product }
        notifyDataSetChanged()
    }

    fun isEmpty() = items.isEmpty()

    /** Takes a product off the shown list, e.g. once it left the favourites. */
    fun removeItem(product: Product) {
        // Removes the first element equal to product. If none matches, the list is unchanged but
        // the grid is still redrawn.
        items.remove(product)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The product id serves as the row id; RecyclerView uses it only when stable ids are on.
     */
    override fun getItemId(position: Int) = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductGridViewHolder(ProductCellView2(parent.context, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = items[position]
        val card = (holder as ProductGridViewHolder).productCard
        // The card's like button goes to deleteItemFromCartListener. Each card callback ignores
        // its own arguments and uses the product captured at bind time.
        card.argOnBtnLikeClick = { _, _ -> deleteItemFromCartListener?.invoke(product) }
        card.argOnAddToCartClick = { _, _ -> addToCartListener?.invoke(product) }
        card.argOnNotifyMeClick = { _, _ -> availabilityNotificationListener?.invoke(product) }
        card.argOnImageClick = { onProductClickedListener?.invoke(product) }
        card.setData(product)
        card.setOnSafeClickListener { onProductClickedListener?.invoke(product) }
    }
}
