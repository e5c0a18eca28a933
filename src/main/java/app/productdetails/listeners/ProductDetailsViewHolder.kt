/*
 * Binds the product details row: a web view description, an installments list, a tags list, and a
 * comments list with its review form. The constructor reads language words, app settings and the
 * current language from storage, writes fixed labels and sets up the web view. bind then fills the
 * tags list and calls bindDescription and bindComments, both of which do nothing under the
 * DigitalCards style. Events leave through nullable hook fields that the owning adapter sets,
 * partly through alias properties, and through handler objects built from this holder plus an
 * action code.
 */
package app.productdetails.listeners

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CompositeAdapter
import app.core2.AppTheme
import app.core2.isRtlLocale
import app.core2.setOnSafeClickListener
import app.core2.LayoutSize
import app.productdetails.ui.PaymentWebViewClient
import app.databinding.ProductDetailsBinding2
import app.product.MediaAdapter
import app.product.SelectedOptionAdapter
import app.storage.LanguageStorage
import app.storage.LanguageWordsStorage
import app.storage.SchemaStorage
import app.storage.SessionStorage
import com.elmerio.aloyayri.R
import com.elmerio.models.ProductDetails
import com.elmerio.models.SelectedOption
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.views.widgets.ElmerioTextView
import app.comments.CommentsAdapter
import decorations.SpacingItemDecoration
import app.compose.AppTextUtils
import viewutils.ViewUtils
import viewutils.loadHtml
import java.util.ArrayList

@Suppress("VariableNaming", "LongMethod", "VariableMaxLength")
class ProductDetailsViewHolder(
    val binding: ProductDetailsBinding2,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These are read once per holder, and every later bind reuses the same values.
     */
    val languageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
    val appSetting = SchemaStorage(binding.root.context).getAppSettings()
    /**
     * Its rtl flag sets the comments adapter's direction.
     */
    val supportedSchema = LanguageStorage(binding.root.context).getCurrentLanguage()
    val currencyFormatter = SessionStorage(binding.root.context)
    val sectionAdapter = SelectedOptionAdapter<SelectedOption>(0)
    val mediaAdapter = MediaAdapter()
    /**
     * Adapter for the tags list, attached by bind only while questionList has no adapter.
     */
    val sectionDecorator = CompositeAdapter(6)
    /**
     * Filled at most once by bindComments, and only while it holds no items.
     */
    val commentsAdapter = CommentsAdapter()

    init {

        // Label of the "show more" link, which bindDescription wires to action 5.
        binding.compareAtPriceView.text =
            "${languageWords.blocks.footer["more_from"]} ${AppTextUtils.getWord(languageWords, "details")}"
        // The cast accepts a null entry, which leaves the view empty, but throws if the stored
        // value isn't text.
        binding.subtitleView.text = languageWords.pages.cart["item_options"] as CharSequence?
        binding.titleView.text = languageWords.pages.products["quick_edit"] as CharSequence?

        WebView.setWebContentsDebuggingEnabled(false)
        // Turning off scrolling keeps the web view from scrolling on its own inside the list, and
        // background 0 makes it transparent.
        with(binding.webView) {
            isScrollContainer = false
            settings.domStorageEnabled = true
            setBackgroundColor(0)

            webViewClient = PaymentWebViewClient(this, 1)
            addOnLayoutChangeListener(WebViewLayoutListener(this, this@ProductDetailsViewHolder, binding, 1))

        }
        // The product's installments (rv_slogs); a tap opens the installments sheet
        binding.reviewList.adapter = mediaAdapter
        // Each tap builds and shows an installments bottom sheet for the tapped entry.
        mediaAdapter.onInstallmentClick = ServiceInstallmentsHandler(this)
    }

    /**
     * The parameter is the product despite its name. Installments and description are set only
     * outside DigitalCards. A description must be longer than 14 characters to show: "<p>Hi</p>"
     * has 9, so the footer is hidden. A null description leaves the footer as it was.
     */
    fun bindDescription(language: ProductDetails) {

        if (AppTheme.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards) {
            return
        }
        // The new design's installments (rv_slogs); the digital cards show them in the more-details sheet
        mediaAdapter.submitList(language.servicesBlocks?.installments)

        language.description?.run {

            if (length > 14) {
                with(binding) {
                    footer.visibility = View.VISIBLE
                    webView.loadHtml(this@run, isRtlLocale())
                    // Reattached on each bind. Action 5 routes the tap through onViewClick.
                    compareAtPriceView.setOnSafeClickListener(
                        ProductActionHandler(this@ProductDetailsViewHolder, 5)
                    )

                }
            } else {
                binding.footer.visibility = View.GONE
            }

        }
    }

    /**
     * Skipped under DigitalCards. The list hides only for a non-null empty list, so null comments
     * leave it visible.
     */
    fun bindComments(language: ProductDetails) {

        if (AppTheme.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards) {
            return
        }

        val isHidden = language.comments?.isEmpty() == true
        binding.relatedList.run {

            visibility = if(isHidden) View.GONE else View.VISIBLE

            // The count check keeps rebinds from stacking another 8dp spacing decoration and
            // setting the adapter again.
            if (itemDecorationCount == 0) {
                val offset = ViewUtils.dpToPx(8.0f)
                addItemDecoration(
                    SpacingItemDecoration(
                        spaceLeft = offset,
                        spaceRight = offset
                    )
                )
                adapter = commentsAdapter
            }
        }
        with(binding.descriptionView) {
            // "Display all" appears only with three or more comments: 2 comments hide it and 3
            // show it, with null counting as 0. Its tap runs action 2, which fires onSignClick
            // (onShowAllCommentsClick).
            visibility = if ((language.comments.orEmpty().size < 3)) View.GONE else View.VISIBLE
            text =
                languageWords.blocks.home["display_all"] as CharSequence?
            this.setOnSafeClickListener(ProductActionHandler(this@ProductDetailsViewHolder, 2))
        }

        // This copies the hook's current value on each bind. Setting onSendFeedback
        // (onCommentClick) later only takes effect on the next bind.
        commentsAdapter.onItemClick = onSendFeedback
        // Only an empty adapter is filled, so later binds don't replace comments already shown.
        // The review form is set up in the same pass.
        if (commentsAdapter.items.isEmpty()) {
            commentsAdapter.update(
                language.comments ?: ArrayList(),
                languageWords,
                rtl = supportedSchema.rtl,
                showButtons = appSetting.isFeedbackReportingEnabled ?: false,
            )

            // hidden when feedback is off, or when guests may not review and nobody is logged in
            val showReviewForm =
                appSetting.isFeedbackEnabled != false &&
                    !(appSetting.guest?.canAddFeedback == false && !binding.commentList.userShared.isLoggedIn())
            // Null settings count as allowed: a null isFeedbackEnabled or a null canAddFeedback
            // both keep the form. When the form isn't allowed, its visibility is left unchanged
            // here.
            binding.commentList.run {
                if (showReviewForm) {
                    visibility = View.VISIBLE
                    // The form takes the hooks' values at this moment: onFeedbackSent
                    // (onSendCommentClick) and onLoginClick (onSignInClick).
                    argOnSendFeedbackClicked = this@ProductDetailsViewHolder.onFeedbackSent
                    argOnSignClick = this@ProductDetailsViewHolder.onLoginClick
                    updateUserState()
                }
            }
        }
    }


    /**
     * Builds a one-line, centered gray label with 8dp padding on each side, a fresh view id and
     * fill-size layout params. Long titles end in an ellipsis.
     */
    fun createLabel(context: Context, title: String?) = ElmerioTextView(context, null).apply {
        id = View.generateViewId()
        text = title
        gravity = Gravity.CENTER
        includeFontPadding = false
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
        setTextColor(ViewUtils.getColor(R.color.gray_A1, this))
        val offset = ViewUtils.dpToPx(8.0f)
        setPadding(offset, offset, offset, offset)
        ViewUtils.setTextWeight(this, 1)
        layoutParams = ViewUtils.createLayoutParams(
            widthSize = LayoutSize.FILL, heightSize = LayoutSize.FILL
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Handlers are created once per holder and reached through the alias getters below. This one,
     * action 0, copies the options view's selection into the ProductDetails it receives and is
     * exposed as onSizeTableClick.
     */
    val handleShareClick = ProductActionHandler(this, 0)

    /**
     * Replaces an option's image; exposed as onWeightUnitClick.
     */
    val handleVariantChanged = ProductOptionHandler(this, 0)

    /**
     * Sets an option's location; exposed as onConsistedProductsClick.
     */
    val handleOptionsChanged = ProductMediaHandler(this, 0)

    /**
     * Updates an upload's progress; exposed as onConsistedProductsBuyNowClick.
     */
    val handleOptionChanged = ProductOptionHandler(this, 1)

    /**
     * Updates an option's file; exposed as onCommentsActionClick.
     */
    val handleImageSelected = ProductMediaHandler(this, 1)

    /**
     * Sets an option's color; exposed as onRelatedProductsClick.
     */
    val handleLinkClick = ProductOptionHandler(this, 2)

    /**
     * Passes a Long on to OptionsViewHandler; exposed as onOfferClick.
     */
    val handleQuantityChanged = ProductActionHandler(this, 1)

    /**
     * All hooks start null and are called with ?., so an unset hook turns its event into a no-op.
     */
    var onBackClick: (() -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    var onAddressClick: ((Any?) -> Unit)? = null
    var onSelectionChanged: ((Any?) -> Unit)? = null
    var onSignClick: (() -> Unit)? = null
    var onSendFeedback: ((Any?) -> Unit)? = null
    var onFeedbackSent: ((Any?) -> Unit)? = null
    var onLoginClick: (() -> Unit)? = null
    var onRetryClick: ((reason: Any?) -> Unit)? = null
    var onPriceChanged: ((Any?) -> Unit)? = null
    var onOptionsChanged: ((Any?, Any?) -> Unit)? = null
    var onCartChanged: ((Any?, Any?) -> Unit)? = null
    var onLinkOpened: ((Any?) -> Unit)? = null
    var onCommentsLoaded: ((Any?) -> Unit)? = null

    // The product details adapter's names for this holder's hooks
    var onDescriptionLinkClick: (() -> Unit)?
        get() = onBackClick
        set(value) { onBackClick = value }
    /**
     * Fired by ProductActionHandler's Tag case, after the analytics event.
     */
    var onCategoryClick: ((Any?) -> Unit)?
        get() = onAddressClick
        set(value) { onAddressClick = value }
    var onExpiryDateChanged: ((Any?) -> Unit)?
        get() = onSelectionChanged
        set(value) { onSelectionChanged = value }
    // "Show more" (code 5) calls onPriceChanged with false: the more-details sheet's Boolean
    var onWeightValueChanged: ((Any?) -> Unit)?
        get() = onPriceChanged
        set(value) { onPriceChanged = value }
    var onSizeTableValueChanged: ((Any?, Any?) -> Unit)?
        get() = onOptionsChanged
        set(value) { onOptionsChanged = value }
    var onWeightTableCloseClick: ((Any?, Any?) -> Unit)?
        get() = onCartChanged
        set(value) { onCartChanged = value }
    var onBrandClick: ((Any?) -> Unit)?
        get() = onLinkOpened
        set(value) { onLinkOpened = value }
    /**
     * Fired by a tap in the tags list set up in bind.
     */
    var onTagClick: ((Any?) -> Unit)?
        get() = onCommentsLoaded
        set(value) { onCommentsLoaded = value }
    var onSignInClick: (() -> Unit)?
        get() = onLoginClick
        set(value) { onLoginClick = value }
    var onSendCommentClick: ((Any?) -> Unit)?
        get() = onFeedbackSent
        set(value) { onFeedbackSent = value }
    /**
     * Fired by the "display all" tap (action 2).
     */
    var onShowAllCommentsClick: (() -> Unit)?
        get() = onSignClick
        set(value) { onSignClick = value }
    /**
     * Handed to commentsAdapter.onItemClick in bindComments.
     */
    var onCommentClick: ((Any?) -> Unit)?
        get() = onSendFeedback
        set(value) { onSendFeedback = value }
    // The slider's total-text hook takes a String, as code 4 calls onRetryClick
    var onTotalValueChange: ((Any?) -> Unit)?
        get() = onRetryClick
        set(value) { onRetryClick = value }
    /**
     * These are getter-only, so the adapter reads the fixed handler objects and can't replace
     * them.
     */
    val onSizeTableClick get() = handleShareClick
    val onWeightUnitClick get() = handleVariantChanged
    val onConsistedProductsClick get() = handleOptionsChanged
    val onConsistedProductsBuyNowClick get() = handleOptionChanged
    val onCommentsActionClick get() = handleImageSelected
    val onRelatedProductsClick get() = handleLinkClick
    val onOfferClick get() = handleQuantityChanged

    /**
     * Runs in order: tags, then description, then comments. Null tags become an empty list.
     */
    fun bind(product: ProductDetails) {
        // The product's tags (rv_tags); a tag's tap goes to onTagClick
        if (binding.questionList.adapter == null) binding.questionList.adapter = sectionDecorator
        // Reassigned on every bind. The lambda reads onTagClick at tap time, so later hook changes
        // are seen, unlike the copied hook in bindComments.
        sectionDecorator.onItemClick = { tag -> onTagClick?.invoke(tag) }
        sectionDecorator.replaceItems(ArrayList<Any>(product.tags.orEmpty()))
        bindDescription(product)
        bindComments(product)
    }
}
