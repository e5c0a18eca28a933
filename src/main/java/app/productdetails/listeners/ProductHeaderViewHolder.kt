package app.productdetails.listeners

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CompositeAdapter
import app.databinding.ProductDetailsBinding
import app.product.MediaAdapter
import app.product.SelectedOptionAdapter
import app.storage.LanguageWordsStorage
import app.storage.SchemaStorage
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
    val sectionAdapter = SelectedOptionAdapter(0)
    val mediaAdapter = MediaAdapter()
    val sectionDecorator = CompositeAdapter(6)

    init {
        val translator = LanguageWordsStorage(binding.root.context).getLanguageWords()
        binding.dividerTop.setBackgroundColor(ViewUtils.getPrimaryColor())
        // Each casts to CharSequence? and yields null when the key is missing, leaving the view
        // with no text.
        binding.nameText.text = translator.mobileApp.strings["product_details"] as CharSequence?
        binding.showMoreText.text = translator.pages.products["read_more"] as CharSequence?
        binding.oldPriceText.text = translator.pages.cart["item_options"] as CharSequence?
        binding.priceText.text = translator.pages.products["quick_edit"] as CharSequence?

        WebView.setWebContentsDebuggingEnabled(false)
        with(binding.descriptionWeb) {
            isScrollContainer = false
            settings.domStorageEnabled = true
            // A zero colour is fully transparent, so the row background shows through the web
            // content.
            setBackgroundColor(0)

            webViewClient = ProductWebViewClient(0)

            // The listener gets this holder and binding so it can resize the description as its
            // layout changes.
            addOnLayoutChangeListener(WebViewResizeListener(this, this@ProductHeaderViewHolder, binding, 0))
        }
    }

    /**
     * The int picks which branch the shared handler class runs. Several fields reuse one class
     * with different codes, so each code must match its field.
     */
    val handleShareClick = HeaderActionHandler(this, 0)

    val handleVariantChanged = HeaderOptionHandler(this, 0)

    val handleOptionsChanged = HeaderMediaHandler(this, 0)

    val handleOptionChanged = HeaderOptionHandler(this, 1)

    val handleImageSelected = HeaderMediaHandler(this, 1)

    val handleLinkClick = HeaderOptionHandler(this, 2)

    val handleQuantityChanged = HeaderActionHandler(this, 1)

    var onBackClick: (() -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    var onTagSelected: ((Any?) -> Unit)? = null
    var onPriceChanged: ((Any?) -> Unit)? = null
    var onQuantityChanged:  ((Any?) -> Unit)? = null
    var onOptionChanged: ((Any?, Any?) -> Unit)? = null
    var onVariantChanged: ((Any?, Any?) -> Unit)? = null
    var onImageSelected:((Any?) -> Unit)? = null
    var onLinkOpened: ((Any?) -> Unit)? = null
}
