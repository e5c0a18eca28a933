package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core2.setOnSafeClickListener
import app.databinding.OrderProductBinding
import app.databinding.adapters.BindingAdapters.loadImage
import com.elmerio.aloyayri.R
import com.elmerio.models.OrderProduct
import com.elmerio.models.Product

/**
 * The products of one order (cell_product_order): image, name, quantity, unit price and total; a
 * click on a row goes to onClickListener with the row's view and product.
 */
class OrderProductsAdapter : RecyclerView.Adapter<OrderProductsAdapter.ViewHolder>() {

    class ViewHolder(val binding: OrderProductBinding) : RecyclerView.ViewHolder(binding.root)

    val items = ArrayList<OrderProduct>()

    var onClickListener: ((View, Product) -> Unit)? = null
    var onBlackListEvent: ((View, Long) -> Unit)? = null
    var onFnbViewsListeners: ((View, Context, Product) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].product?.id ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(OrderProductBinding(LayoutInflater.from(parent.context).inflate(R.layout.cell_product_order, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The binding's generic fields sit on this layout's views: quantityView is tv_product_name,
        // statusView tv_quantity, descriptionView tv_price and footerView tv_total.
        with(holder.binding) {
            loadImage(mAvatarImage, item.product?.thumbnail, null, 0)
            mQuantityView.text = item.product?.name
            mStatusView.text = item.quantity?.toString()
            mDescriptionView.text = item.amounts?.priceWithoutTax?.formatPrice(null)
            mFooterView.text = item.amounts?.total?.formatPrice(null)
            item.product?.let { product ->
                root.setOnSafeClickListener { onClickListener?.invoke(it, product) }
                onFnbViewsListeners?.invoke(root, root.context, product)
            }
        }
    }
}
