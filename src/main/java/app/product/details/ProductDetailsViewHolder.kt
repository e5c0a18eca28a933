/*
 * Binds one product's details into a quantity-and-cart row: its image, name, prices, stock and
 * sold counts, tax note, share button and a details title. The constructor reads the language
 * words and the stored currency symbol once, so every later bind call formats prices with the same
 * symbol. The adapter drives the row through bind and through two hooks. onDetailsClick is called
 * with true when the title is tapped, and onTotalChanged overwrites the main price text. The
 * QuantityChangeListener built in bind gets the binding, the product and this holder.
 */
package app.product.details

import analytics.AnalyticsLogger
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core2.pluralize
import app.core2.setOnSafeClickListener
import app.core2.shareText
import app.databinding.QuantityCartBinding
import app.storage.LanguageWordsStorage
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import compose.lifecycle.QuantityChangeListener
import app.compose.AppTextUtils
import viewutils.ViewUtils
import prefs.PreferenceNames

class ProductDetailsViewHolder(
    val binding: QuantityCartBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Loaded from LanguageWordsStorage when the holder is built; every label and share text in
     * bind is looked up here.
     */
    val languageWords: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
    val currencySymbol: String
    /**
     * Writes into the same view that bind fills with the main price, so a total set here stays
     * until the next bind rewrites it.
     */
    val onTotalChanged: (String) -> Unit = { newTotalText ->
        binding.oldPriceView.text = newTotalText
    }
    var onDetailsClick: ((Boolean) -> Unit)? = null

    init {
        val context = binding.root.context
        val sharedPreferences = context.getSharedPreferences(PreferenceNames.defaultName(context), 0)
        // The symbol falls back to SAR when the key is absent and also when it holds null.
        currencySymbol = sharedPreferences.getString("current_symbol", "SAR") ?: "SAR"
        binding.tvDetails.text = AppTextUtils.getWord(languageWords, "product_details")
    }

    public final fun bind(product: ProductDetails) {
        val description: String? = product.description
        val servicesBlocks: ProductDetails.ServicesBlocks? = product.servicesBlocks
        val installments = servicesBlocks?.installments
        // The title is hidden only when every details source is missing: no description, no
        // installments, no weight label, no size guide and no SKU. A null size-guide flag counts
        // as none.
        var isEmpty: Boolean = description.isNullOrEmpty() &&
                installments.isNullOrEmpty() &&
                product.weightLabel == null &&
                product.hasSizeGuide != true &&
                product.sku.isNullOrEmpty()
        val titleView = binding.tvDetails
        titleView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // The handler is read at tap time, so setting onDetailsClick after bind still takes
        // effect.
        titleView.setOnSafeClickListener {
            onDetailsClick?.invoke(true)
        }
        val dpToPx = ViewUtils.dpToPx(8.0f)
        ViewUtils.setCornerRadii(binding.imageView, dpToPx, dpToPx, dpToPx, dpToPx)
        val imageView = binding.imageView
        val imagesList = product.images
        ViewUtils.loadImage(imageView, imagesList?.firstOrNull()?.url)
        val quantityView = binding.quantityView
        quantityView.onChangeQuantity = QuantityChangeListener(binding, product, this, 24)
        // A null per-user limit allows up to 100.
        quantityView.maxQuantity = product.maxItemsPerUser ?: 100
        quantityView.quantity = product.selectedProductQuantity
        // The stepper shows only when hideQuantity is exactly false and the per-user limit is not
        // 1, so a null hideQuantity hides it.
        quantityView.visibility =
            if (product.hideQuantity == false && product.maxItemsPerUser != 1) View.VISIBLE else View.GONE
        binding.stockView.text = product.name ?: ""
        val priceView = binding.oldPriceView
        // isEmpty now holds the special-price flag. It is true for true or null, so only an
        // explicit false gives the default colour.
        isEmpty = product.hasSpecialPrice != false
        priceView.setTextColor(
            if (isEmpty) ViewUtils.getColor(R.color.red, priceView)
            else ViewUtils.defaultTextColor()
        )
        // A skuTotal string wins and is used unformatted. Otherwise the sale price is formatted
        // when hasSpecialPrice is true or null, and the regular price when it is false. Example:
        // skuTotal null and hasSpecialPrice null give the formatted sale price in red.
        val priceText: String? =
            if (product.skuTotal != null) product.skuTotal
            else (if (product.hasSpecialPrice != false) product.salePrice else product.regularPrice)
                ?.formatPrice(currency = currencySymbol)
        priceView.text = priceText
        // The regular price shows only for an explicit true, so a null flag shows a red sale price
        // with nothing beside it.
        binding.priceView.visibility =
            if (product.hasSpecialPrice == true) View.VISIBLE else View.GONE
        binding.priceView.text = product.regularPrice?.formatPrice(currency = currencySymbol)
        // strike-through for the regular price
        binding.priceView.setPaintFlags(binding.priceView.getPaintFlags() or 16)
        binding.btnShare.setOnSafeClickListener { view ->
            AnalyticsLogger.logEvent("share_product")
            val productUrl = product.url
            // Without a URL the tap is still logged, but nothing is shared.
            productUrl?.let { url ->
                binding.root.context.shareText(url, languageWords.pages.products["share"])
            }
        }
        binding.subtitleView.visibility =
            if (product.includedTax == true) View.VISIBLE
            else View.GONE
        binding.subtitleView.text = languageWords.pages.cart["prices_taxed"]
        val ratingView = binding.ratingView
        ratingView.visibility =
            if (product.hideRemainingQuantity()) View.GONE
            else View.VISIBLE
        // The text is set even while the view is hidden.
        ratingView.text = "${languageWords.mobileApp.strings["remaining_quantity"]} ${product.quantity}"
        val soldView = binding.soldView
        soldView.visibility =
            if (product.hideSoldQuantityView()) View.GONE
            else View.VISIBLE
        soldView.text =
            "${languageWords.pages.products["sold"]} ${pluralize(languageWords.pages.products["sold_times"], product.soldQuantity)}"
    }

    // The product details adapter's names for this holder's hooks
    val onTotalValueChange get() = onTotalChanged
    /**
     * Alias over onDetailsClick: reading or setting either one changes the same handler.
     */
    var onAction: ((Boolean) -> Unit)?
        get() = onDetailsClick
        set(value) { onDetailsClick = value }
}
