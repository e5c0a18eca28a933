/*
 * Binds one ProductDetails into the default info row. bindProduct sets every view's state on each
 * call, so a recycled holder keeps nothing from its previous product. Taps leave through
 * ProductImageClickHandler, ActionHandler, ShareProductClickHandler and LikeButtonClickListener,
 * which are given this holder or its binding.
 */
package app.product.details

import android.content.Context
import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.core2.getScreenSize
import app.core2.setOnSafeClickListener
import app.databinding.ProductDetailsBinding4
import app.product.ProductImageAdapter
import app.storage.LanguageWordsStorage
import app.ui.handlers.ActionHandler
import com.elmerio.models.Brand
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import prefs.PreferenceNames

/**
 * The default design's product info row (section_product_info): photo slider, name, prices,
 * description, brand and share. The new design's row is ProductOptionsHolder;
 * ProductDetailsAdapter picks one of them.
 */
class ProductDetailsViewHolder2(val binding: ProductDetailsBinding4) :
    RecyclerView.ViewHolder(binding.root) {
    var onAction: ((Any?, Any?) -> Unit)? = null
    var onValueChange: ((Any?) -> Unit)? = null
    var onBrandClick: ((Brand) -> Unit)? = null
    val imageAdapter = ProductImageAdapter()
    /**
     * The language words and the currency symbol are read once, when the holder is created, and
     * stay fixed for its life.
     */
    val languageWords: LanguageWords = LanguageWordsStorage(itemView.context).getLanguageWords()
    /**
     * Falls back to SAR when the key is missing, and the ?: also covers a null stored value.
     */
    val currencySymbol: String =
        itemView.context
            .getSharedPreferences(PreferenceNames.getDefaultPreferencesName(itemView.context), Context.MODE_PRIVATE)
            .getString("current_symbol", "SAR") ?: "SAR"

    fun bindProduct(product: ProductDetails): Unit = with(binding) {
        // The photo slider, a screen-wide square page per photo: a photo's tap opens the zoom
        // gallery at that photo, a video's tap its URL.
        list.layoutParams = list.layoutParams.apply {
            width = getScreenSize().second
            // Height copies the width just set, which makes each page square.
            height = width
        }
        list.adapter = imageAdapter
        // A null image list shows as an empty slider.
        imageAdapter.setImages(product.images ?: arrayListOf(), rounded = false, start = false)
        imageAdapter.onImageClick = ProductImageClickHandler(binding, product)
        titleText.text = product.name ?: ""
        // A null hasSpecialPrice counts as false, so the regular price is used.
        val salePrice = if (product.hasSpecialPrice == true) product.salePrice else product.regularPrice
        // skuTotal wins when present. With no skuTotal and a special price, salePrice is shown and
        // regularPrice appears struck through beside it.
        priceText.text = product.skuTotal ?: salePrice?.formatPrice(currency = currencySymbol)
        oldPriceText.apply {
            isVisible = product.hasSpecialPrice == true
            text = product.regularPrice?.formatPrice(currency = currencySymbol)
            // OR-ing keeps the strike flag set across rebinds instead of toggling it.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        subtitleText.apply {
            // With no brand the label is hidden, but its click handler is still attached.
            isVisible = product.brand != null
            text = product.brand?.name
            setOnSafeClickListener(ActionHandler(26, product, this@ProductDetailsViewHolder2))
        }
        imageView.setOnSafeClickListener(ShareProductClickHandler(product, this@ProductDetailsViewHolder2))
        // The heart: its taps give onAction the product id and the new state, as the new design's row does
        likeButton.setLiked(product.favorite?.status ?: false)
        likeButton.setOnLikeListener(LikeButtonClickListener(this@ProductDetailsViewHolder2, product, likeButton, 1))
    }
}
