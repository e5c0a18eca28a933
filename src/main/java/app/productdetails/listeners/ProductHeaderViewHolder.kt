package app.productdetails.listeners

import android.view.View
import android.webkit.WebView
import app.core2.isRtlLocale
import app.core2.AppTheme
import app.core2.setOnSafeClickListener
import com.elmerio.models.ProductDetails
import viewutils.loadHtml
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CompositeAdapter
import app.databinding.ProductDetailsBinding
import app.product.MediaAdapter
import app.product.SelectedOptionAdapter
import app.productdetails.ui.PaymentWebViewClient
import app.storage.LanguageWordsStorage
import app.storage.SchemaStorage
import com.elmerio.models.SelectedOption
import viewutils.ViewUtils

@Suppress("VariableNaming", "LongMethod", "VariableMaxLength", "MagicNumber")
class ProductHeaderViewHolder(
    val binding: ProductDetailsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once per holder at construction, so a setting changed later is not seen by a holder
     * that already exists.
     */
    val appSetting = SchemaStorage(binding.root.context).getAppSettings()
    val sectionAdapter = SelectedOptionAdapter<SelectedOption>(0)
    val mediaAdapter = MediaAdapter()
    val sectionDecorator = CompositeAdapter(6)

    init {
        val translator = LanguageWordsStorage(binding.root.context).getLanguageWords()
        binding.secondSeparator.setBackgroundColor(ViewUtils.getPrimaryColor())
        // Each casts to CharSequence? and yields null when the key is missing, leaving the view
        // with no text.
        binding.tvPrice.text = translator.mobileApp.strings["product_details"] as CharSequence?
        binding.tvWeight.text = translator.pages.products["read_more"] as CharSequence?
        binding.tvSpecialOffer.text = translator.pages.cart["item_options"] as CharSequence?
        binding.tvProductName.text = translator.pages.products["quick_edit"] as CharSequence?

        WebView.setWebContentsDebuggingEnabled(false)
        with(binding.wvDescription) {
            isScrollContainer = false
            settings.domStorageEnabled = true
            // A zero colour is fully transparent, so the row background shows through the web
            // content.
            setBackgroundColor(0)

            webViewClient = PaymentWebViewClient(this, 1)

            // The listener gets this holder and binding so it can resize the description as its
            // layout changes.
            addOnLayoutChangeListener(WebViewLayoutListener(this, this@ProductHeaderViewHolder, binding, 0))
        }
        // The options' set-location tap goes to the screen's location hook (set as onSizeTableValueChanged)
        binding.itemOptions.onSetLocationClick = { optionId, isSelected -> onOptionChanged?.invoke(optionId, isSelected) }
        // An image option's add tap goes to the screen's image hook (set as onExpiryDateChanged)
        binding.itemOptions.onUploadImageClick = { optionId -> onPriceChanged?.invoke(optionId) }
        // The product's tags (rv_tags); a tag's tap goes to onTagClick
        binding.relatedProduct.adapter = sectionDecorator
        sectionDecorator.onItemClick = { tag -> onTagClick?.invoke(tag) }
        // The product's installments (rv_slogs); a tap opens the installments sheet
        binding.itemReviews.adapter = mediaAdapter
        mediaAdapter.onInstallmentClick = ProductInstallmentsHandler(this)
    }

    /**
     * The int picks which branch the shared handler class runs. Several fields reuse one class
     * with different codes, so each code must match its field.
     */
    val handleShareClick = ProductDetailsCallbacks(this, 0)

    val handleVariantChanged = ProductOptionsCallbacks(this, 0)

    val handleOptionsChanged = ProductImageCallbacks(this, 0)

    val handleOptionChanged = ProductOptionsCallbacks(this, 1)

    val handleImageSelected = ProductImageCallbacks(this, 1)

    val handleLinkClick = ProductOptionsCallbacks(this, 2)

    val handleQuantityChanged = ProductDetailsCallbacks(this, 1)

    var onBackClick: (() -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    var onRetryClick: (() -> Unit)? = null
    var onTagSelected: ((Any?) -> Unit)? = null
    var onPriceChanged: ((Any?) -> Unit)? = null
    var onQuantityChanged:  ((Any?) -> Unit)? = null
    var onOptionChanged: ((Any?, Any?) -> Unit)? = null
    var onVariantChanged: ((Any?, Any?) -> Unit)? = null
    var onImageSelected:((Any?) -> Unit)? = null
    var onLinkOpened: ((Any?) -> Unit)? = null

    // The product details adapter's names for this holder's hooks
    var onDescriptionLinkClick: (() -> Unit)?
        get() = onBackClick
        set(value) { onBackClick = value }
    var onCategoryClick: ((Any?) -> Unit)?
        get() = onTagSelected
        set(value) { onTagSelected = value }
    var onExpiryDateChanged: ((Any?) -> Unit)?
        get() = onPriceChanged
        set(value) { onPriceChanged = value }
    var onWeightValueChanged: ((Any?) -> Unit)?
        get() = onQuantityChanged
        set(value) { onQuantityChanged = value }
    var onSizeTableValueChanged: ((Any?, Any?) -> Unit)?
        get() = onOptionChanged
        set(value) { onOptionChanged = value }
    var onWeightTableCloseClick: ((Any?, Any?) -> Unit)?
        get() = onVariantChanged
        set(value) { onVariantChanged = value }
    var onBrandClick: ((Any?) -> Unit)?
        get() = onImageSelected
        set(value) { onImageSelected = value }
    var onTagClick: ((Any?) -> Unit)?
        get() = onLinkOpened
        set(value) { onLinkOpened = value }
    val onWeightUnitClick get() = handleShareClick
    val onSizeTableClick get() = handleVariantChanged
    val onConsistedProductsClick get() = handleOptionsChanged
    val onConsistedProductsBuyNowClick get() = handleOptionChanged
    val onConsistedProductsDismissed get() = handleImageSelected
    val onConsistedProductsValueChanged get() = handleLinkClick
    val onPurchaseMethodClicked get() = handleQuantityChanged

    /** Shows the product's description in the web view; a missing one hides it. */
    fun bind(product: ProductDetails) {
        val description = product.description
        binding.wvDescription.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!description.isNullOrEmpty()) binding.wvDescription.loadHtml(description, isRtlLocale())
        // Weight, size guide and SKU; the size guide link asks the screen for the product's guides.
        binding.weightTableAndSizeChart.setData(product)
        sectionDecorator.replaceItems(ArrayList<Any>(product.tags.orEmpty()))
        mediaAdapter.submitList(product.servicesBlocks?.installments)
        binding.weightTableAndSizeChart.onTableSizeClicked = { onBrandClick?.invoke(product) }
        // "Read more" (tv_show_more): mode 4 is a view tap, which calls onQuantityChanged with false,
        // the more-details sheet's Boolean (set as onWeightValueChanged)
        binding.tvWeight.setOnSafeClickListener(ProductDetailsCallbacks(this, 4))
        // A store that doesn't show the options in their own sheet shows them here, with the
        // product's quantity row; what is picked is read back when the product is added to the cart.
        if (AppTheme.productDetailsStyle.showInSeparateWindow == false) binding.itemOptions.bindProduct(product, true)
    }
}
