/*
 * Lays out a product page as a fixed list of eight slots, where each slot position maps to one
 * section kind, or to a bare Hidden view when the product data, the theme's design type or a flag
 * leaves it empty. getItemViewType picks the kind, onCreateViewHolder inflates a holder chosen by
 * kind and design type, and onBindViewHolder recomputes the kind and dispatches to a bind helper.
 * That helper copies the adapter's callback properties into the holder and then binds the data.
 * The shared state (product, offers, maybeYouLikeProducts and the show flags) is read at both type
 * and bind time, so changes need a notifyItemChanged on the slot index, as updateComments, offers
 * and appendYouLikeProducts do. Handlers read out of bound holders are parked in the ref fields
 * and cast back to typed functions by the getters at the end, so those stay null until the
 * matching section has bound.
 */
package app.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.aloyayri.R
import com.elmerio.models.AppSetting
import com.elmerio.models.Comment
import com.elmerio.models.ImageModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.SpecialOffer
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductDetailsType
import com.elmerio.views.SendCommentCell
import app.comments.CommentsAdapter
import app.core2.AppTheme
import app.core2.DrawableFactory
import app.core2.onAction
import app.databinding.SectionMaybeYouLikeProductsBinding
import app.databinding.SectionOffersBinding
import app.databinding.SectionProductCommentsBinding
import app.databinding.SectionProductDescriptionDefaultDesignBinding
import app.databinding.SectionProductDescriptionNewDesignBinding
import app.databinding.SectionProductGroupBinding
import app.databinding.SectionProductInfoBinding
import app.databinding.SectionProductInfoDigitalCardsBinding
import app.databinding.SectionProductInfoNewDesignBinding
import app.databinding.SectionQuickOrderBinding
import app.home.sections.EmptyOfferChecker
import app.home.sections.ProductDetailsHolder
import app.home.sections.ProductGroupHolder
import app.home.sections.QuickCheckoutHolder
import app.home.sections.SectionAdapterHolder
import app.home.sections.SimilarProductsHolder
import app.product.details.DigitalCardsInfoHolder
import app.product.details.ProductDetailsViewHolder2
import app.product.details.ProductOptionsHolder
import app.productdetails.listeners.ProductDetailsViewHolder
import app.productdetails.listeners.ProductHeaderViewHolder
import app.search.AppViewHolder
import viewutils.ViewUtils
import io.CollectionUtils

class ProductDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by every slot's type decision and every bind helper; replacing it without notifying the
     * slots leaves already bound rows showing the old product.
     */
    var product : ProductDetails = ProductDetails()
    /**
     * Backs slot 6; bindOfferSection removes empty SpecialOffer entries from this same list, so
     * its contents can shrink after a bind.
     */
    val offers = ArrayList<Any>()
    /**
     * Only ever grows, through appendYouLikeProducts, and backs slot 7.
     */
    val maybeYouLikeProducts = ArrayList<Product>()
    /**
     * Gates slot 7; appendYouLikeProducts sets it from whether the list is non-empty.
     */
    var showMaybeYouLike = false
    /**
     * Gates slot 4, but only in DefaultDesign; NewDesign gives the description holder the
     * send-comment callbacks instead.
     */
    var showSendComment = false
    var showQuickOrder = false
    /**
     * Handlers copied out of the description holder during its bind; which holder property lands
     * in each ref depends on the design, e.g. productOptionsRefC gets onConsistedProductsDismissed
     * in DefaultDesign but onCommentsActionClick otherwise.
     */
    var productOptionsRefA: q_2? = null
    var productOptionsRefB: q_2? = null
    var productOptionsRefC: q_2? = null
    var productOptionsRefD: q_2? = null
    var productOptionsRefE: q_2? = null
    /**
     * Set from the slider holder's onTotalValueChange in every design except DefaultDesign; the
     * non-default description bind hands this value on, so it carries whatever the last slider
     * bind stored, or null before any.
     */
    var customOptionRefA: q_2? = null
    /**
     * refY and refZ swap sources between designs: in DefaultDesign refY is onWeightUnitClick and
     * refZ is onSizeTableClick, otherwise the reverse.
     */
    var refY : q_2? = null
    var refZ : q_2? = null

    /**
     * Callbacks are copied into holders by value at bind time; reassigning one afterwards reaches
     * a row only when that row binds again.
     */
    var onItemAction : ((Any?, Any?) -> Unit)? = null
    var onItemValueChange : ((Any?) -> Unit)? = null
    var onDescriptionClick : (()-> Unit)? = null
    var onOptionsClick : (()-> Unit)? = null
    var onSendFeedback : ((Any?) -> Unit)? = null
    var onSignInClick : (()-> Unit)? = null
    var onCommentsAction : (()-> Unit)? = null
    var onCommentSelected : ((Any?) -> Unit)? = null
    var onQuickOrderChanged : ((Any?) -> Unit)? = null
    var onOffersAction : ((Any?, Any?) -> Unit)? = null
    var onOptionClick : ((Any?) -> Unit)? = null
    var onGroupSelected : ((Any?) -> Unit)? = null
    var onMaybeLikeAction : ((Any?, Any?) -> Unit)? = null
    var onUploadImage : ((Any?) -> Unit)? = null
    var onVariantAction : ((Any?) -> Unit)? = null
    var onProductAction : ((Any?, Any?) -> Unit)? = null
    var onGroupItemClick : ((Any?) -> Unit)? = null
    var onSetLocation : ((Any?, Any?) -> Unit)? = null
    var onUploadFile : ((Any?, Any?) -> Unit)? = null
    var onSelectColor : ((Any?) -> Unit)? = null
    var onTableSizeClick : ((Any?) -> Unit)? = null

    /**
     * Comments show in slot 3 in DefaultDesign but inside the description section in NewDesign
     * (its holder gets the comment callbacks), so NewDesign also refreshes slot 1.
     */
    fun updateComments(comments : ArrayList<Comment>){
        product.comments = comments
        notifyItemChanged(3)
        if (AppTheme.productDetailsStyle.type == ProductDetailsType.NewDesign)
            notifyItemChanged(1)

    }

    /**
     * Uses the slot index as the id, which fits because the list always has the same eight
     * positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The count never changes; empty sections occupy their slot as a Hidden row rather than being
     * removed.
     */
    override fun getItemCount(): Int {
        return 8
    }

    /**
     * Returns an enum ordinal; onCreateViewHolder and onBindViewHolder index
     * ProductDetailsViewType.values() with it, so the two must use the same enum order.
     */
    override fun getItemViewType(position: Int): Int {
        val productDetailsType = AppTheme.productDetailsStyle.type
        return when (position) {
            0 -> {
                ProductDetailsViewType.Slider.ordinal
            }
            1 -> {
                // Tags are dropped when the store hides them
                if (AppTheme.productDetailsStyle.showTags == false) product.tags?.clear()
                // The description slot hides only when every listed field is empty; e.g. a product
                // whose only data is an sku "A1" still gets Description. Tags are cleared first,
                // so with showTags false they can't keep the slot alive.
                if (product.description.isNullOrEmpty() && product.options.isNullOrEmpty() &&
                    product.servicesBlocks?.installments.isNullOrEmpty() &&
                    product.tags.isNullOrEmpty() && product.weightLabel == null &&
                    product.hasSizeGuide != true && product.sku.isNullOrEmpty() &&
                    product.comments.isNullOrEmpty()
                ) ProductDetailsViewType.Hidden.ordinal
                else ProductDetailsViewType.Description.ordinal
            }
            2 -> {
                // A product group section appears only when the product is made of other products.
                if (product.consistedProducts.isNullOrEmpty()) ProductDetailsViewType.Hidden.ordinal
                else ProductDetailsViewType.Group.ordinal
            }
            3 -> {
                // Comments get their own slot only in DefaultDesign and only when at least one
                // exists; other designs render them in the description section.
                if (!product.comments.isNullOrEmpty() && productDetailsType == ProductDetailsType.DefaultDesign)
                    ProductDetailsViewType.Comments.ordinal
                else ProductDetailsViewType.Hidden.ordinal
            }
            4 -> {
                // Besides the flag, the send-comment row also needs DefaultDesign.
                if (showSendComment && productDetailsType == ProductDetailsType.DefaultDesign)
                    ProductDetailsViewType.SendComment.ordinal
                else ProductDetailsViewType.Hidden.ordinal
            }
            5 -> {
                // Quick order depends only on the flag the screen sets, not on product data.
                if (showQuickOrder) ProductDetailsViewType.QuickOrder.ordinal
                else ProductDetailsViewType.Hidden.ordinal
            }
            6 -> {
                // Emptiness is checked on the shared list, which bindOfferSection may already have
                // filtered.
                if (offers.isNotEmpty()) ProductDetailsViewType.Sections.ordinal
                else ProductDetailsViewType.Hidden.ordinal
            }
            7 -> {
                if (showMaybeYouLike) ProductDetailsViewType.PeopleAlsoLike.ordinal
                else ProductDetailsViewType.Hidden.ordinal
            }
            else -> ProductDetailsViewType.Hidden.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Slider and Description choose their holder class from the design type as well; any
        // design other than DefaultDesign or NewDesign gets the digital cards slider and the
        // new-design description.
        return when (ProductDetailsViewType.values()[viewType]) {
            ProductDetailsViewType.Slider -> {
                when (AppTheme.productDetailsStyle.type) {
                    ProductDetailsType.DefaultDesign -> {
                        ProductDetailsViewHolder2(
                            SectionProductInfoBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                        )
                    }
                    ProductDetailsType.NewDesign -> {
                        ProductOptionsHolder(
                            SectionProductInfoNewDesignBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    }
                    else -> {
                        DigitalCardsInfoHolder(
                            SectionProductInfoDigitalCardsBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    }
                }
            }
            ProductDetailsViewType.Description -> {
                when (AppTheme.productDetailsStyle.type) {
                    ProductDetailsType.DefaultDesign -> {
                        ProductHeaderViewHolder(
                            SectionProductDescriptionDefaultDesignBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    }
                    else -> {
                        ProductDetailsViewHolder(
                            SectionProductDescriptionNewDesignBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    }
                }
            }
            ProductDetailsViewType.Group -> {
                ProductGroupHolder(
                    SectionProductGroupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ProductDetailsViewType.Comments -> {
                ProductDetailsHolder(
                    SectionProductCommentsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ProductDetailsViewType.SendComment -> {
                // This row's view is built in code rather than inflated from a layout.
                AppViewHolder(SendCommentCell(parent.context, null))
            }
            ProductDetailsViewType.QuickOrder -> {
                QuickCheckoutHolder(
                    SectionQuickOrderBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }
            ProductDetailsViewType.Hidden -> {
                // Hidden rows get a bare View with no data bound to it.
                AppViewHolder(11, View(parent.context))
            }
            ProductDetailsViewType.Sections -> {
                SectionAdapterHolder(
                    SectionOffersBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }
            ProductDetailsViewType.PeopleAlsoLike -> {
                SimilarProductsHolder(
                    SectionMaybeYouLikeProductsBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputes the type from current state instead of using the holder's creation type; if
        // they differ, each bind helper's class check fails and the row stays unbound until the
        // adapter creates a new holder for it. For slot 1 this call also repeats the tag clearing.
        when (ProductDetailsViewType.values()[getItemViewType(position)]) {
            ProductDetailsViewType.Slider -> {
                bindProductSlider(holder)
            }
            ProductDetailsViewType.Description -> {
                bindProductDescription(holder)
            }
            ProductDetailsViewType.Group -> {
                bindProductGroup(holder)
            }
            ProductDetailsViewType.Comments -> {
                bindProductComments(holder)
            }
            ProductDetailsViewType.SendComment -> {
                bindSendComment(holder)
            }
            ProductDetailsViewType.QuickOrder -> {
                bindQuickOrder(holder)
            }
            ProductDetailsViewType.Hidden -> {

            }
            ProductDetailsViewType.Sections -> {
                bindOfferSection(holder)
            }
            ProductDetailsViewType.PeopleAlsoLike -> {
                bindPeopleAlsoLike(holder)
            }
        }
    }


    /**
     * The design type decides which holder class is expected and which callbacks it receives; a
     * holder of another class is left untouched.
     */
    private fun bindProductSlider(holder: RecyclerView.ViewHolder) {
        // A product with offers asks for them once this layout pass is over (an answer can come
        // at once from the cache); they show in the offers slot.
        if (product.hasOffer == true) holder.itemView.post { offersAction?.invoke() }
        when (AppTheme.productDetailsStyle.type) {
            ProductDetailsType.DefaultDesign -> {
                if (holder is ProductDetailsViewHolder2) {
                    // DefaultDesign only gets item action and value change hooks; its total value
                    // handler is not captured, so customOptionRefA keeps its previous value.
                    holder.onAction = onItemAction
                    holder.onValueChange = onItemValueChange
                    holder.bindProduct(product)
                }
            }
            ProductDetailsType.NewDesign -> {
                if (holder is ProductOptionsHolder) {
                    holder.onItemAction = onItemAction
                    holder.onItemValueChange = onItemValueChange
                    // Kept so the non-default description section can report totals through the
                    // slider's handler.
                    customOptionRefA = holder.onTotalValueChange
                    holder.bind(product)
                }
            }
            else -> {
                if (holder is DigitalCardsInfoHolder) {
                    customOptionRefA = holder.onTotalValueChange
                    // The digital cards slider reports through onVariantAction rather than
                    // onItemAction.
                    holder.onAction = onVariantAction
                    holder.bind(product)
                }
            }
        }
    }


    /**
     * Both designs wire the same click callbacks, then copy holder handlers into the refs before
     * bind(product) runs, so the refs hold whatever those holder properties contain at that
     * moment. DefaultDesign also attaches the option picker.
     */
    private fun bindProductDescription(holder: RecyclerView.ViewHolder) {
        if (AppTheme.productDetailsStyle.type == ProductDetailsType.DefaultDesign) {
            if (holder is ProductHeaderViewHolder) {
                holder.onDescriptionLinkClick = onDescriptionClick
                holder.onShareClick = onOptionsClick
                holder.onCategoryClick = onOptionClick
                // The mapping between adapter callbacks and holder properties goes by position in
                // this list, not by matching names (e.g. onTableSizeClick feeds onBrandClick).
                holder.onExpiryDateChanged = onUploadImage
                holder.onWeightValueChanged = onVariantAction
                holder.onSizeTableValueChanged = onSetLocation
                holder.onWeightTableCloseClick = onUploadFile
                holder.onBrandClick = onTableSizeClick
                holder.onTagClick = onSelectColor
                refY = holder.onWeightUnitClick
                refZ = holder.onSizeTableClick
                productOptionsRefA = holder.onConsistedProductsClick
                productOptionsRefB = holder.onConsistedProductsBuyNowClick
                productOptionsRefC = holder.onConsistedProductsDismissed
                productOptionsRefD = holder.onConsistedProductsValueChanged
                productOptionsRefE = holder.onPurchaseMethodClicked
                // A value picked in the section's options tells the screen (offers, or a pending upload).
                holder.binding.itemOptions.setAvailableQuantity { selected, _ -> optionsSelected?.invoke(selected) }
                holder.bind(product)
            }
        } else {
            if (holder is ProductDetailsViewHolder) {
                holder.onDescriptionLinkClick = onDescriptionClick
                holder.onShareClick = onOptionsClick
                holder.onCategoryClick = onOptionClick
                holder.onExpiryDateChanged = onUploadImage
                holder.onWeightValueChanged = onVariantAction
                holder.onSizeTableValueChanged = onSetLocation
                holder.onWeightTableCloseClick = onUploadFile
                holder.onBrandClick = onTableSizeClick
                holder.onTagClick = onSelectColor
                refY = holder.onSizeTableClick
                refZ = holder.onWeightUnitClick
                holder.onSignInClick = onSignInClick
                holder.onSendCommentClick = onSendFeedback
                holder.onShowAllCommentsClick = onCommentsAction
                holder.onCommentClick = onCommentSelected
                // Hands over the slider's total value handler captured during the slider bind; it
                // is null if slot 0 has not been bound yet.
                holder.onTotalValueChange = customOptionRefA as ((Any?) -> Unit)?
                productOptionsRefA = holder.onConsistedProductsClick
                productOptionsRefB = holder.onConsistedProductsBuyNowClick
                productOptionsRefC = holder.onCommentsActionClick
                productOptionsRefD = holder.onRelatedProductsClick
                productOptionsRefE = holder.onOfferClick
                holder.bind(product)
            }
        }
    }

    /**
     * Shows at most 10 grouped products; e.g. with 14, the first 10 go to the inner list as a
     * copied ArrayList and the show-all button appears, passing all 14.
     */
    private fun bindProductGroup(holder: RecyclerView.ViewHolder) {
        if (holder is ProductGroupHolder) {
            holder.onGroupClick = onGroupSelected
            holder.onShowAllClick = onGroupItemClick
            val consistedProducts = product.consistedProducts
            holder.showAllButton.isVisible = (consistedProducts?.size ?: 0) > 10
            // The click sends the list captured at this bind, not whatever product holds later.
            holder.showAllButton.onAction {
                holder.onShowAllClick?.invoke(consistedProducts)
            }
            // The inner adapter gets the same group handler just set on the holder from
            // onGroupSelected.
            holder.adapter.onGroupClick = holder.onGroupClick
            consistedProducts?.let {
                if (it.size > 10) {
                    // subList is a view of the product's list, so it is copied before being handed
                    // to the inner adapter.
                    holder.adapter.submitList(ArrayList(it.subList(0, 10)), false, false)
                } else {
                    holder.adapter.submitList(it, false, false)
                }
            }
        }
    }

    /**
     * Show-all appears from 3 comments up; e.g. 2 comments hide it, 3 show it. A null list still
     * binds as an empty list, but only an empty non-null list hides the recycler and title.
     */
    private fun bindProductComments(holder: RecyclerView.ViewHolder) {
        if (holder is ProductDetailsHolder) {
            holder.onShowAllClick = onCommentsAction
            holder.onCommentClick = onCommentSelected
            val data = product.comments
            holder.showAllButton.isVisible = (data?.size ?: 0) >= 3
            holder.showAllButton.onAction {
                holder.onShowAllClick?.invoke()
            }
            var isInEmptyState = false
            data?.let {
                isInEmptyState = it.isEmpty()
            }
            holder.adapter.onCommentClick = holder.onCommentClick
            holder.recycler.isVisible = !isInEmptyState
            holder.titleView.isVisible = !isInEmptyState
            CommentsAdapter.bind(
                holder.adapter,
                data ?: arrayListOf(),
                holder.words,
                holder.supportedSchema.rtl,
                holder.settings.isFeedbackReportingEnabled ?: false
            )
        }
    }

    /**
     * The cell is the row's view itself; a cast that fails skips binding silently.
     */
    private fun bindSendComment(holder: RecyclerView.ViewHolder) {
        (holder.itemView as? SendCommentCell)?.run {
            argOnSendFeedbackClicked = onSendFeedback
            argOnSignClick = onSignInClick
            // Refreshes the cell for the current sign-in state on every bind.
            updateUserState()
        }
    }

    /**
     * Colors start as black text and button with white button text. The transparent theme swaps in
     * a gray background, white a white one, and any other value including null uses the accent
     * background. In that last case the button is inverted: it takes the primary text color and
     * its text takes the accent.
     */
    private fun bindQuickOrder(holder: RecyclerView.ViewHolder) {
        if (holder is QuickCheckoutHolder) {
            holder.onClick = onQuickOrderChanged
            val view = holder.binding.root
            var sectionTextColor = ViewUtils.getColor(R.color.black, view)
            var buttonColor = ViewUtils.getColor(R.color.black, view)
            var buttonTextColor = ViewUtils.getColor(R.color.white, view)
            val backgroundColor: Int
            when (holder.quickCheckout?.data?.customize?.color) {
                AppSetting.QuickCheckoutTheme.transparent -> {
                    backgroundColor = ViewUtils.getColor(R.color.gray_F3, view)
                }
                AppSetting.QuickCheckoutTheme.white -> {
                    backgroundColor = ViewUtils.getColor(R.color.white, view)
                }
                else -> {
                    backgroundColor = AppTheme.accentColor
                    sectionTextColor = AppTheme.primaryTextColor
                    buttonColor = sectionTextColor
                    buttonTextColor = backgroundColor
                }
            }

            // Container outline: 1dp light border stroke and 8dp corners around the chosen
            // background.
            val px = ViewUtils.dpToPx(1f)
            holder.binding.rootLayout.background = DrawableFactory.createRoundedDrawable(
                strokeWidth = px,
                strokeColor = ViewUtils.getColor(R.color.light_border, holder.binding.rootLayout),
                cornerRadius = ViewUtils.dpToFloat(8f),
                bgColor = backgroundColor
            )

            // The button shares the container's 8dp corner radius but has no stroke.
            val bgMaterialDrawable = DrawableFactory.createRoundedDrawable(
                cornerRadius = ViewUtils.dpToFloat(8f),
                bgColor = buttonColor
            )

            holder.binding.titleText.apply {
                background = bgMaterialDrawable
                setTextColor(buttonTextColor)
                text = holder.quickCheckout?.data?.buttonAlertPlaceholder
                // The click sends a Pair of the title view and the placeholder text.
                onAction {
                    holder.onClick?.invoke(
                        holder.binding.titleText to holder.quickCheckout?.data?.buttonAlertPlaceholder
                    )
                }
            }
            holder.binding.subtitleText.apply {
                setTextColor(sectionTextColor)
                text = holder.quickCheckout?.data?.subTitle
            }
            holder.binding.valueText.apply {
                setTextColor(sectionTextColor)
                text = holder.quickCheckout?.data?.title
            }
        }
    }

    /**
     * Most holder and inner adapter hooks are filled from the generic two-argument callbacks; the
     * title hides when no products have been appended.
     */
    private fun bindPeopleAlsoLike(holder: RecyclerView.ViewHolder) {
        if (holder is SimilarProductsHolder) {
            holder.onProductClick = onOffersAction
            holder.onShowAllClick = onGroupSelected
            holder.onProductOptionsClick = onMaybeLikeAction
            holder.onLoadMoreClick = onProductAction
            holder.adapter.onAddToCartClick = onOffersAction
            holder.adapter.onNotifyMeClick = onProductAction
            holder.adapter.onLikeClick = onMaybeLikeAction
            holder.adapter.onProductClick = onGroupSelected
            holder.adapter.updateProducts(maybeYouLikeProducts)
            // The whole accumulated list is passed on each bind, not only the last appended batch.
            holder.titleView.isVisible = maybeYouLikeProducts.isNotEmpty()
        }
    }

    /**
     * Wires the offer callbacks, filters the shared list, then hands it to the inner adapter and
     * clears its loading state.
     */
    private fun bindOfferSection(holder: RecyclerView.ViewHolder) {
        if (holder is SectionAdapterHolder) {
            holder.onProductClick = onOptionClick
            holder.onFiltersClicked = onOffersAction
            holder.onShowAllClick = onGroupSelected
            holder.onProductOptionsClick = onMaybeLikeAction
            holder.onSliderClick = onProductAction
            holder.adapter.onLoadMoreClicked = onMaybeLikeAction
            holder.adapter.onHideProductClicked = onProductAction
            holder.adapter.onShowAllClicked = onGroupSelected
            // Like clicks from the inner adapter are routed through the holder's product click,
            // which holds onOptionClick.
            holder.adapter.onLikeProductClicked = { holder.onProductClick?.invoke(it) }
            holder.adapter.onProductClicked = onOffersAction
            // Offers with nothing to show are dropped from the shared list in place.
            CollectionUtils.removeAll(offers) { it is SpecialOffer && EmptyOfferChecker(it) }
            // The inner adapter gets the filtered list. If filtering emptied it, the next type
            // check turns slot 6 Hidden.
            holder.adapter.updateData(offers)
            // Clearing the loading flag comes after the data is set.
            holder.adapter.isLoading = false
        }
    }



    // Hooks the product details screen sets: what the sections ask of the screen
    var imageAction: ((position: Long, key: Long) -> Unit)? = null
    var quantitySelection: ((quantity: Int) -> Unit)? = null
    /**
     * Setting this also rewires onTableSizeClick to a one-argument wrapper that ignores its
     * argument and calls the link. Setting null clears it, and assigning onTableSizeClick
     * afterwards replaces the wrapper.
     */
    var sizeGuidesLink: (() -> Unit)? = null
        set(value) {
            field = value
            // The description section's size guide link
            onTableSizeClick = value?.let { link -> { _ -> link() } }
        }
    var callback: ((productId: Long, rate: Double, comment: String) -> Unit)? = null
    var gotToProduct: ((product: Product) -> Unit)? = null
    /**
     * Called from the DefaultDesign description's option picker with the selected value; the
     * second picker argument is dropped.
     */
    var optionsSelected: ((selected: Boolean) -> Unit)? = null
    var openComments: (() -> Unit)? = null
    var openCamera: (() -> Unit)? = null
    var productIdSelection: ((productId: Long) -> Unit)? = null
    var hasConditionSelectionAction: ((position: Int) -> Unit)? = null
    var quantityAction: ((quantity: Int, position: Int) -> Unit)? = null
    var fileAction: ((position: Long, key: Long) -> Unit)? = null
    var removeImageAction: ((position: Long) -> Unit)? = null
    var askForAvailability: (() -> Unit)? = null
    var addToCartAction: (() -> Unit)? = null
    var quickBuyAction: (() -> Unit)? = null
    /**
     * Posted from each slider bind of a product whose hasOffer is true, so rebinding slot 0 asks
     * again.
     */
    var offersAction: (() -> Unit)? = null
    var selectOptionsAction: ((productId: Long, quantity: Int) -> Unit)? = null
    var giftAction: (() -> Unit)? = null
    var reloadAction: ((productId: Long) -> Unit)? = null
    var maybeYouLikeAction: ((productId: Long) -> Unit)? = null

    // Hooks of the option cells: what the screen asks of the description section's options after a
    // pick or an upload, through the section's option handlers kept in the refs when it binds
    var removeOptionMainImage: ((position: Long) -> Unit)? = null
    /**
     * Each getter reads its ref at call time and casts it. A null ref gives null, and a stored
     * value that is not a function of that arity throws ClassCastException; parameter types are
     * not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val onUploadProgress get() = productOptionsRefB as ((progress: Int, position: Long) -> Unit)?
    @Suppress("UNCHECKED_CAST")
    val onUploadOrLocal get() = refZ as ((image: ImageModel, key: Long) -> Unit)?
    @Suppress("UNCHECKED_CAST")
    val onImageAdded get() = productOptionsRefC as ((file: Any?, image: ImageModel?, position: Long) -> Unit)?
    /** Copies the options picked in the section into the product's selected options. */
    @Suppress("UNCHECKED_CAST")
    val ifNecessary get() = refY as ((product: ProductDetails) -> Unit)?
    var onOptionReset: ((optionId: Long?) -> Unit)? = null
    /**
     * Aliases of the getters above, resolving the same refs at call time.
     */
    val onProductChanged get() = ifNecessary
    val onFileAttached get() = onImageAdded

    /** The quantity control starts from the quick checkout settings when they are on. */
    var changeQuantityOrigin = false
    /** Whether the send-comment row may show. */
    var isShowFeedback: Boolean
        get() = showSendComment
        set(value) { showSendComment = value }

    /** Shows [newOffers] in the offers slot. */
    fun offers(newOffers: List<Any>) {
        // Replaces the contents of the same list object and refreshes slot 6; an empty newOffers
        // turns that slot Hidden.
        offers.clear()
        offers.addAll(newOffers)
        notifyItemChanged(6)
    }

    /** Adds [products] to the "maybe you like" slot and shows it. */
    fun appendYouLikeProducts(products: List<Product>) {
        // Appends rather than replaces, so repeated calls accumulate. Appending an empty batch to
        // an empty list leaves slot 7 Hidden.
        maybeYouLikeProducts.addAll(products)
        showMaybeYouLike = maybeYouLikeProducts.isNotEmpty()
        notifyItemChanged(7)
    }
}

/** The section callbacks the adapter keeps references to (lambdas and handler objects alike). */
private typealias q_2 = Any
