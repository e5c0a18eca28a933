package app.product.details

import android.content.Context
import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.core2.setOnSafeClickListener
import app.databinding.QuantityCartBinding
import com.elmerio.models.ProductDetails
import prefs.PreferenceNames

/**
 * Top section of the product details screen in the digital cards design: name, brand line and
 * prices. Tapping the section passes the product to [onAction].
 */
class DigitalCardsInfoHolder(val binding: QuantityCartBinding) : RecyclerView.ViewHolder(binding.root) {

    var onAction: ((Any?) -> Unit)? = null

    val currencySymbol: String =
        itemView.context
            .getSharedPreferences(PreferenceNames.getDefaultPreferencesName(itemView.context), Context.MODE_PRIVATE)
            .getString("current_symbol", "SAR") ?: "SAR"

    /** Writes a new total into the price line; the description section calls it. */
    val onTotalValueChange: (Any?) -> Unit = { value -> binding.priceView.text = value?.toString() }

    fun bind(product: ProductDetails): Unit = with(binding) {
        titleView.text = product.name ?: ""
        subtitleView.isVisible = product.brand != null
        subtitleView.text = product.brand?.name
        val salePrice = if (product.hasSpecialPrice == true) product.salePrice else product.regularPrice
        priceView.text = product.skuTotal ?: salePrice?.formatPrice(currency = currencySymbol)
        oldPriceView.apply {
            isVisible = product.hasSpecialPrice == true
            text = product.regularPrice?.formatPrice(currency = currencySymbol)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        root.setOnSafeClickListener { onAction?.invoke(product) }
    }
}
