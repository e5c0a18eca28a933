/*
 * Builds one product row for a list and binds a Product to it. The constructor picks one of two
 * layouts from the theme's product cell button type, looks up the child views by id, and styles
 * the cell background and the add-to-cart button once. setData then fills the like button, action
 * label, promotion badge, subtitle, rating, discount, images, prices, availability controls and
 * calories. It reads AppTheme.productCellStyle again at each branch. The like listener and the
 * click handlers are rebuilt on every bind with this view and the current product, so a recycled
 * cell never keeps a previous product's handlers.
 */
package app.cell

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import textviews.BadgeTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.imageview.ShapeableImageView
import com.like.LikeButton
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.appArchitecture.enums.getFont
import com.elmerio.views.CornerRibbonView
import com.elmerio.views.pagerIndicator.PagerIndicator
import com.elmerio.views.widgets.ElmerioAutoTextSizeView
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import app.core2.AppTheme
import app.core2.DrawableFactory
import app.core2.LayoutSize
import app.core2.createSizedView
import app.core2.isRtlLocale
import app.core2.setOnSafeClickListener
import app.product.ProductImageAdapter
import utils.DrawableUtils
import java.util.Locale
import javax.inject.Inject
import app.search.HiltConstraintLayout
import app.store.sheets.GeneralDispatcher
import app.storage.CurrencyStorage
import app.storage.SessionStorage
import viewutils.ViewUtils

/**
 * The two-letter-free arguments to the superclass are passed as they stand; the injected fields
 * below are lateinit, so setData can only run once they have been filled, or reading them throws.
 */
class ProductCellView(context: Context) : HiltConstraintLayout(context, 13) {
    /**
     * Nullable callbacks for like, add-to-cart, notify-me and image actions; they stay null until
     * a host assigns them, and internal keeps them visible to this module only.
     */
    internal var argOnBtnLikeClick: ((productId: Long, like: Boolean) -> Unit)? = null
    internal var argOnAddToCartClick: ((productId: Long, type: String) -> Unit)? = null
    internal var argOnNotifyMeClick: ((productId: Long, availabilityNotify: Product.AvailabilityNotify) -> Unit)? =
        null
    internal var argOnImageClick: ((product: Product) -> Unit)? = null

    //variables
    val imagesAdapter = ProductImageAdapter()

    //Views
    var addToCartButton: TextView?
    private lateinit var tvPrice: ElmerioTextView
    /**
     * Gets a strike-through paint flag in init and shows the regular price whenever a lower or
     * starting price is displayed.
     */
    private lateinit var tvPreviousPrice: ElmerioTextView
    /**
     * Nullable like most views here, because findViewById returns null when the inflated layout
     * has no such id; every use goes through ?. so a missing view is skipped. tvPrice,
     * tvPreviousPrice and tvMainTitle are the exception: both layouts must supply them, since a
     * null cannot be stored in those non-null fields.
     */
    var productImage: ShapeableImageView?
    private lateinit var tvMainTitle: ElmerioTextView
    /**
     * Set to INVISIBLE rather than GONE when there is no subtitle, so the title row keeps the same
     * space either way.
     */
    private var subTitleText: ElmerioTextView?
    private var discountText: ElmerioTextView?
    private var soldOutText: ElmerioAutoTextSizeView?
    private var notifyMeText: TextView?
    private var addToCartContainer: ConstraintLayout?
    var promotionTitle: BadgeTextView?
    var imagesRecycler: RecyclerView?
    var cornerRibbon: CornerRibbonView?

    //fully detailed views
    var caloriesText: ElmerioTextWithIconView?
    var mainView: ConstraintLayout?
    var ratingText: ElmerioTextWithIconView?
    var pagerIndicator: PagerIndicator?
    var likeButton: LikeButton?

    //Objects
    @Inject
    lateinit var userCurrency: CurrencyStorage

    /**
     * Source of every localized label in the cell: starting price, out of stock, notify
     * availability, calories, book now and add to cart.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShare: SessionStorage

    // resolved once, on first use
    private val userCurrencySymbol by lazy { userCurrency.currentSymbol }

    /**
     * Inflation must come first: View.inflate with this as root attaches the layout's children,
     * and only after that can the findViewById calls below find them.
     */
    init {
        // The style is read once here to choose the layout and button look; setData reads
        // AppTheme.productCellStyle afresh on each call.
        val productCellStyle = AppTheme.productCellStyle
        // ButtonFullyDetailed gets its own layout, with an image pager, rating and calories; every
        // other button type shares the plain list layout.
        when (productCellStyle.buttonType) {
            ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed -> View.inflate(
                context,
                R.layout.cell_product_fully_detailed_as_list,
                this
            )

            else -> View.inflate(context, R.layout.cell_product_as_list, this)
        }

        // Full parent width, height wrapping the content, so each row spans the list and grows
        // with its text.
        layoutParams = ViewUtils.createLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP,
        )

        // The lookups follow inflation; ids that are absent from the chosen layout leave their
        // field null.
        addToCartButton = findViewById(R.id.btn_add_to_cart)
        tvPrice = findViewById(R.id.tv_price)
        tvPreviousPrice = findViewById(R.id.tv_previous_price)
        productImage = findViewById(R.id.iv_product)
        tvMainTitle = findViewById(R.id.tv_main_title)
        subTitleText = findViewById(R.id.tv_sub_title)
        soldOutText = findViewById(R.id.tv_sold_out)
        notifyMeText = findViewById(R.id.tv_notify_me)
        addToCartContainer = findViewById(R.id.container_icon_add_to_cart)
        promotionTitle = findViewById(R.id.tv_promotion_title)
        cornerRibbon = findViewById(R.id.corner_ribbon_view)
        caloriesText = findViewById(R.id.tv_calories)
        mainView = findViewById(R.id.main_view)
        ratingText = findViewById(R.id.tv_rating)
        discountText = findViewById(R.id.tv_discount_value)
        imagesRecycler = findViewById(R.id.rv_product_images)
        pagerIndicator = findViewById(R.id.pager_indicator)
        likeButton = findViewById(R.id.btn_like_product)

        // Only an exact match on this one font file name tightens the title's line spacing: 1dp is
        // added to each line and the multiplier is 0.6.
        if (AppTheme.fontFileName == "Estedad-Medium.ttf") {
            tvMainTitle.setLineSpacing(ViewUtils.dpToPxFloat(1f), 0.6f)
        }
        // One 8dp radius is shared by the cell background, the product image corners and the Fit,
        // Wide and Corner add-to-cart shapes, so they line up.
        val selectedBackground = ViewUtils.dpToPxFloat(8f)
        // White rounded background for the whole cell, built from the shared radius.
        background = DrawableFactory.createGradientDrawable(
            0, 0,
            selectedBackground,
            ViewUtils.resolveColor(R.color.white, this),
            3
        )

        //price line through
        tvPreviousPrice.paintFlags = tvPreviousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Rounds two of the image's corners with the cell radius and leaves the other two at zero,
        // so the image follows the cell's rounded edge.
        productImage?.let {
            ViewUtils.setCornerRadii(
                it,
                0f,
                selectedBackground,
                0f,
                selectedBackground
            )
        }

        // A single accent-colored drawable for the add-to-cart button; the when below only changes
        // its corner radii and the button's text, and the drawable is assigned after it.
        val addToCartBackground = DrawableFactory.createGradientDrawable(0, 0, 0f, AppTheme.accentColor, 7)
        when (productCellStyle.buttonType) {
            ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed -> {
                // Fully detailed: 2dp on all four corners and text weight 0.
                val radius = ViewUtils.dpToPxFloat(2f)
                addToCartBackground.cornerRadii =
                    ViewUtils.cornerRadii(radius, radius, radius, radius)
                addToCartButton?.let {
                    ViewUtils.setTextWeight(it, 0)
                }
            }

            // Fit: 13sp label, all four corners at the shared 8dp radius, and 6dp padding on every
            // side of the button's container.
            ComponentsStyle.ProductCellButtonType.ButtonFit -> {
                addToCartButton?.let {
                    it.textSize = 13f
                }
                addToCartBackground.cornerRadii =
                    ViewUtils.cornerRadii(
                        selectedBackground,
                        selectedBackground,
                        selectedBackground,
                        selectedBackground
                    )
                addToCartContainer?.setPadding(ViewUtils.dpToPxInt(6f))
            }

            // Wide: only the two named corners, top right and bottom right, are rounded.
            ComponentsStyle.ProductCellButtonType.ButtonWide -> {
                addToCartButton?.let {
                    it.textSize = 13f
                }
                addToCartBackground.cornerRadii =
                    ViewUtils.cornerRadiiOf(
                        topRight = selectedBackground,
                        bottomRight = selectedBackground
                    )
            }

            // Corner: the button uses the icon font, because buttonLabel returns a single glyph
            // character for ButtonCorner instead of a word; 8dp padding surrounds the glyph.
            ComponentsStyle.ProductCellButtonType.ButtonCorner -> {
                addToCartButton?.let {
                    it.setPadding(ViewUtils.dpToPxInt(8f))
                    it.typeface = getFont(context, "sallaicons.ttf")
                }
                addToCartBackground.cornerRadii =
                    ViewUtils.cornerRadiiOf(
                        topRight = selectedBackground,
                        bottomRight = selectedBackground
                    )
            }

            else -> Unit
        }
        // Assigned after the when, so every button type gets the accent background; a type that
        // falls to else keeps the square corners the drawable was created with.
        addToCartButton?.background =
            addToCartBackground
    }

    /**
     * Runs on every fully detailed bind, so the pager setup must be repeatable on a recycled cell.
     */
    private fun setupRvImages(product: Product) {
        imagesRecycler?.apply {
            adapter = imagesAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // A fresh PagerSnapHelper is attached each time. SnapHelper refuses to attach to a
            // RecyclerView that already has an OnFlingListener, so the one left by the previous
            // bind is cleared first.
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)
        }
        // When images is null, a one-item list built from the thumbnail URL is used instead; an
        // empty list is not null and stays empty.
        val images = product.images ?: arrayListOf(ProductDetails.Image(url = product.thumbnail))
        imagesAdapter.setImages(images, true, false)

        // Replaced on each bind so taps report the product now shown, not the one from a previous
        // bind.
        imagesAdapter.onImageClick = ProductImageClickHandler(this, product)
    }

    /**
     * The whole body runs only for a non-null product. With null, every view keeps whatever the
     * previous bind left on it.
     */
    internal fun setData(product: Product?) {
        if (product != null) {
            // Like-button background: a 1.5dp lighter_border2 outline with an 8dp radius, filled
            // white only when the resolved color is non-zero.
            val cornerRadius = ViewUtils.dpToPxFloat(8f)
            val fillColor = ViewUtils.resolveColor(R.color.white, this)
            val background =
                DrawableUtils.createGradientDrawable(
                    0,
                    ViewUtils.dpToPxInt(1.5f),
                    ViewUtils.resolveColor(R.color.lighter_border2, this),
                    cornerRadius,
                )
            if (fillColor != 0) background.setColor(ColorStateList.valueOf(fillColor))

            // Only Wide and Corner give the like button this background. Fit only moves the
            // button, and the cast there requires its layout params to be MarginLayoutParams.
            when (AppTheme.productCellStyle.buttonType) {
                ComponentsStyle.ProductCellButtonType.ButtonFit -> {
                    val params =
                        likeButton?.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = ViewUtils.dpToPxInt(6f)
                    params.marginEnd = ViewUtils.dpToPxInt(6f)
                    likeButton?.layoutParams = params
                }

                // Setting cornerRadii replaces the uniform radius, leaving only the top-left and
                // bottom-left corners rounded.
                ComponentsStyle.ProductCellButtonType.ButtonWide, ComponentsStyle.ProductCellButtonType.ButtonCorner -> {
                    background.cornerRadii =
                        ViewUtils.cornerRadiiOf(
                            topLeft = cornerRadius,
                            bottomLeft = cornerRadius,
                        )
                    likeButton?.background =
                        background
                }

                else -> {}
            }

            // Both states draw the same glyph code at 16f through createSizedView, red when liked
            // and dimmed_text when not. Each is rasterized to a 20dp square ARGB_8888 bitmap, and
            // both are rebuilt on every bind.
            likeButton?.setLikeDrawable(
                BitmapDrawable(
                    resources,
                    createSizedView(
                            context,
                            60577,
                            ContextCompat.getColor(context, R.color.red),
                            16f
                        ).toBitmap(ViewUtils.dpToPixelSize(20f), ViewUtils.dpToPixelSize(20f), Bitmap.Config.ARGB_8888)
                )
            )

            likeButton?.setUnlikeDrawable(
                BitmapDrawable(
                    resources,
                    createSizedView(
                            context,
                            60577,
                            ContextCompat.getColor(context, R.color.dimmed_text),
                            16f
                        ).toBitmap(ViewUtils.dpToPixelSize(20f), ViewUtils.dpToPixelSize(20f), Bitmap.Config.ARGB_8888)
                )
            )

            // A null favorite or a null status both show the product as not liked.
            likeButton?.setLiked(product.favorite?.status ?: false)

            likeButton?.setOnLikeListener(
                SettingsAdapter(
                    this,
                    product
                )
            )

            // The label depends on product type and button type; see buttonLabel.
            addToCartButton?.let { showButton ->
                showButton.text = buttonLabel(product.type, AppTheme.productCellStyle.buttonType)
                showButton.setOnSafeClickListener(
                    AddToCartClickHandler(
                        product, showButton, this
                    )
                )
            }

            // Without a promotion, both badge forms are hidden and the title is set here. When
            // name is null, the title keeps its previous text.
            if (product.promotion == null) {
                promotionTitle?.visibility = View.GONE
                cornerRibbon?.visibility = View.GONE
                subTitleText?.visibility = View.INVISIBLE
                product.name?.let { tvMainTitle.text = it }
            }

            //set promotion details
            product.promotion?.let { promotion ->
                val text = promotion.title
                // A promotion with no title hides both badge forms; a product with no promotion at
                // all hides them too.
                if (text != null) {
                    // This first when only positions the badge; the second when below styles it
                    // and fills in the text.
                    when (AppTheme.productCellStyle.badgeType) {
                        ComponentsStyle.ProductCellBadgeType.Corner -> {
                            // Corner: the cast requires the ribbon's parent to be a FrameLayout.
                            // Gravity is start plus top or bottom, following badgePlacement.
                            val mParams =
                                cornerRibbon?.layoutParams as FrameLayout.LayoutParams
                            mParams.gravity =
                                Gravity.START or if (AppTheme.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top) Gravity.TOP else Gravity.BOTTOM
                        }

                        // Ribbon, Label and Star share promotionTitle and get a 14dp margin on the
                        // side chosen by badgePlacement.
                        ComponentsStyle.ProductCellBadgeType.Ribbon,
                        ComponentsStyle.ProductCellBadgeType.Label,
                        ComponentsStyle.ProductCellBadgeType.Star -> {
                            val mParams =
                                promotionTitle?.layoutParams as FrameLayout.LayoutParams

                            val placement =
                                if (AppTheme.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top) {
                                    mParams.topMargin = ViewUtils.dpToPxInt(14f)
                                    Gravity.TOP
                                } else {
                                    mParams.bottomMargin = ViewUtils.dpToPxInt(14f)
                                    Gravity.BOTTOM
                                }

                            // This check is never true inside this branch, since Corner is handled
                            // in its own case above, so the start-aligned branch is the one used.
                            if (AppTheme.productCellStyle.badgeType == ComponentsStyle.ProductCellBadgeType.Corner) {
                                mParams.marginStart = ViewUtils.dpToPxInt(8f)
                                mParams.marginEnd = ViewUtils.dpToPxInt(8f)
                                mParams.gravity = Gravity.CENTER or placement
                            } else {
                                mParams.marginEnd = ViewUtils.dpToPxInt(8f)
                                mParams.gravity = Gravity.START or placement
                            }
                            // Reassigning the params makes the view take the new margins and
                            // gravity.
                            promotionTitle?.layoutParams = mParams
                        }

                        else -> Unit
                    }

                    when (AppTheme.productCellStyle.badgeType) {
                        // Label: all corners 8dp, filled with the theme badge color unless that
                        // color is 0, and text colored from the parsed badgeTitleColor string.
                        ComponentsStyle.ProductCellBadgeType.Label -> {
                            promotionTitle?.let {
                                val badgeColor = AppTheme.badgeBackgroundColor
                                val gd =
                                    DrawableUtils.createGradientDrawable(0, 0, -1, ViewUtils.dpToPxFloat(8f))
                                if (badgeColor != 0) {
                                    gd.setColor(
                                        ColorStateList.valueOf(badgeColor)
                                    )
                                }
                                it.background = gd
                                it.visibility = View.VISIBLE
                                it.text = text
                                it.setTextColor(
                                    ViewUtils.parseColor(
                                        AppTheme.productCellStyle.badgeTitleColor
                                    )
                                )
                            }
                        }

                        // Ribbon: same fill and text color as Label, but only two of the four
                        // corners are rounded.
                        ComponentsStyle.ProductCellBadgeType.Ribbon -> {
                            promotionTitle?.let {
                                val badgeColor = AppTheme.badgeBackgroundColor
                                val gd =
                                    DrawableUtils.createGradientDrawable(0, 0, -1, 0f)
                                if (badgeColor != 0) {
                                    gd.setColor(
                                        ColorStateList.valueOf(badgeColor)
                                    )
                                }
                                val radius = ViewUtils.dpToPxFloat(8f)
                                gd.cornerRadii = ViewUtils.cornerRadii(radius, 0f, radius, 0f)
                                it.background = gd
                                it.visibility = View.VISIBLE
                                it.text = text
                                it.setTextColor(
                                    ViewUtils.parseColor(
                                        AppTheme.productCellStyle.badgeTitleColor
                                    )
                                )
                            }
                        }

                        // Corner: the ribbon view draws the title itself and is mirrored only when
                        // the default locale's language code is exactly "ar".
                        ComponentsStyle.ProductCellBadgeType.Corner -> {
                            cornerRibbon?.let {
                                it.visibility = View.VISIBLE
                                CornerRibbonView.updateRibbon(
                                    view = it,
                                    offerTitle = text,
                                    mirrored = Locale.getDefault().language == "ar"
                                )

                            }
                        }

                        // Star: a badge drawable from resources, tinted with the theme badge
                        // background color, sits behind the title.
                        ComponentsStyle.ProductCellBadgeType.Star -> {
                            promotionTitle?.apply {
                                this.background = GeneralDispatcher.createTintedDrawable(
                                    R.drawable.ic_badge1,
                                    this@ProductCellView.context,
                                    color = AppTheme.badgeBackgroundColor
                                )
                                visibility = View.VISIBLE
                                this.text = text
                                setTextColor(ViewUtils.parseColor(AppTheme.productCellStyle.badgeTitleColor))
                            }
                        }

                        else -> Unit
                    }
                } else {
                    // A promotion with no title still sets the subtitle and title below.
                    promotionTitle?.visibility = View.GONE
                    cornerRibbon?.visibility = View.GONE
                }

                //set sub title
                val name = product.name
                // Unlike the no-promotion path, the subtitle is shown here whenever the promotion
                // has one.
                val subtitle = promotion.subTitle
                if (subtitle != null) {
                    subTitleText?.text = (subtitle)
                    subTitleText?.visibility = View.VISIBLE
                } else {
                    subTitleText?.visibility = View.INVISIBLE
                }

                // With a promotion the title is set here; without one it is set above.
                if (name != null) {
                    tvMainTitle.text = name
                }
            }

            // Only the fully detailed layout binds rating, the image pager and the pager
            // indicator.
            if (AppTheme.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed) {
                //set rating
                product.rating?.let { rating ->
                    val rate = rating.rate?.toFloat()
                    if (rate != null) {
                        // A rate of 0 hides the rating; any other value is shown to two decimals,
                        // for example 3.456 becomes "3.46". Locale.ENGLISH keeps ASCII digits and
                        // a dot separator whatever the device locale.
                        ratingText?.visibility = if (rate != 0f) View.VISIBLE else View.GONE
                        val ratingValue = String.format(Locale.ENGLISH, "%.2f", rate)
                        ratingText?.setTitle(ratingValue)
                    } else {
                        ratingText?.visibility = View.GONE
                    }
                } ?: run { ratingText?.visibility = View.GONE }
                //set discount percentage
                product.discountPercent?.let { percentage ->
                    discountText?.visibility =
                        if (percentage.isNotEmpty()) View.VISIBLE else View.GONE
                    // The minus sign goes on the reading side: "15%" shows as "-15%" left to right
                    // and "15%-" in a right-to-left locale. An empty string hides the view, though
                    // its text is still set.
                    discountText?.text =
                        if (isRtlLocale()) percentage + "-" else "-$percentage"
                } ?: kotlin.run {
                    discountText?.visibility = View.GONE
                }

                //images adapter
                setupRvImages(product)

                // Setup pager indicator
                if ((product.images?.size ?: 0) > 1) {
                    // The indicator is shown only for more than one image. The count comes from
                    // product.images, so a product that falls back to the thumbnail (images null)
                    // has no indicator.
                    pagerIndicator?.apply {
                        val refreshIcons = true
                        this.updateIndicator(imagesRecycler, product.images?.size ?: 0, refreshIcons)
                    }
                    pagerIndicator?.visibility = View.VISIBLE
                } else {
                    pagerIndicator?.visibility = View.GONE
                }
            } else {
                // The plain list layout has no pager, only a single image loaded from the
                // thumbnail URL.
                productImage?.let {
                    ViewUtils.loadImage(
                        it,
                        product.thumbnail
                    )
                }
                //set discount percentage
                product.discountPercent?.let { percentage ->
                    discountText?.visibility =
                        if (percentage.isNotEmpty()) View.VISIBLE else View.GONE
                    discountText?.text =
                        if (isRtlLocale()) percentage + "-" else "-$percentage"
                } ?: kotlin.run {
                    discountText?.visibility = View.GONE
                }
            }

            // When the favorite button is turned off in the fully detailed layout, the end margins
            // of the add-to-cart and notify buttons are set to 0; both casts require
            // MarginLayoutParams.
            if (AppTheme.productCellStyle.showFavoriteButton) {
                likeButton?.visibility = View.VISIBLE
            } else {
                if (AppTheme.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed) {
                    val params = addToCartButton?.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginEnd = 0
                    addToCartButton?.layoutParams = params

                    val notifyParams = notifyMeText?.layoutParams as ViewGroup.MarginLayoutParams
                    notifyParams.marginEnd = 0
                    notifyMeText?.layoutParams = notifyParams
                }
            }

            // The price text turns red only when hasSpecialPrice is exactly true; false and null
            // both give black.
            val hasDiscount = product.hasSpecialPrice == true
            tvPrice.setTextColor(ViewUtils.resolveColor(if (hasDiscount) R.color.red else R.color.black, this))
            when {
                // A starting price shows "starting_price" followed by a price: the sale price when
                // discounted, otherwise the starting price. The struck-through regular price is
                // shown either way.
                product.startingPrice != null -> {
                    tvPreviousPrice.visibility = View.VISIBLE
                    tvPreviousPrice.text = product.regularPrice?.formatPrice(
                        currency = userCurrencySymbol
                    )

                    tvPrice.text = if (hasDiscount) {
                        val startingPriceTitle = languageWords.pages.products["starting_price"]
                        val price = product.salePrice?.formatPrice(
                            currency = userCurrencySymbol
                        )

                        "$startingPriceTitle $price"
                    } else {
                        val startingPriceTitle = languageWords.pages.products["starting_price"]
                        val price = product.startingPrice?.formatPrice(
                            currency = userCurrencySymbol
                        )
                        "$startingPriceTitle $price"
                    }
                }

                else -> {
                    // Only this branch forces the price onto a single line.
                    tvPrice.setLines(1)
                    val hasDiscount = product.hasSpecialPrice == true
                    when {
                        hasDiscount -> {
                            // Discounted: the sale price is the main text and the regular price
                            // sits struck through beside it.
                            tvPreviousPrice.visibility = View.VISIBLE
                            tvPrice.text = product.salePrice?.formatPrice(
                                currency = userCurrencySymbol
                            )
                            tvPreviousPrice.text = product.regularPrice?.formatPrice(
                                currency = userCurrencySymbol
                            )
                        }

                        else -> {
                            // No discount: only the regular price is shown and the struck-through
                            // view is removed from the layout.
                            tvPreviousPrice.visibility = View.GONE
                            tvPrice.text = product.regularPrice?.formatPrice(
                                currency = userCurrencySymbol
                            )
                        }
                    }
                }
            }

            // Either availability flag being true is enough; null counts as unavailable.
            if (product.isAvailable == true || product.isAvailableForProductDetails == true) {
                addToCartButton?.visibility = View.VISIBLE
                soldOutText?.visibility = View.GONE
                notifyMeText?.visibility = View.GONE
            } else {
                // INVISIBLE keeps the add-to-cart button's space in the layout while the sold-out
                // tag and notify control are shown.
                addToCartButton?.visibility = View.INVISIBLE
                //sold out
                soldOutText?.let { showButton ->
                    showButton.text =
                        languageWords.pages.products["out_of_stock"]
                    showButton.visibility = View.VISIBLE
                    val cornerRadiusOfTagsButton = ViewUtils.dpToPxFloat(8f)
                    val soldOutTextColor = ViewUtils.resolveColor(R.color.red, showButton)
                    val backgroundSoldOutBtn =
                        DrawableUtils.createGradientDrawable(0, 0, -1, cornerRadiusOfTagsButton)
                    if (soldOutTextColor != 0) {
                        backgroundSoldOutBtn.setColor(ColorStateList.valueOf(soldOutTextColor))
                    }
                    backgroundSoldOutBtn.alpha = 180
                    showButton.background = backgroundSoldOutBtn
                }

                // The notify control takes one of two looks. With availabilityNotify it has a
                // primary-color outline on white and the notify label (an icon glyph for Corner).
                // Without it, it is gray with dimmed text and shows the same label as the
                // add-to-cart button.
                notifyMeText?.let { showButton ->
                    val productCellButtonType = AppTheme.productCellStyle.buttonType
                    val availabilityNotify =
                        product.features?.availabilityNotify
                    val cornerRadiusOfTagsButton = ViewUtils.dpToPxFloat(8f)
                    val text: String?
                    val textColor: Int
                    val strokeColor: Int
                    val fillColor: Int
                    if (availabilityNotify != null) {
                        textColor = ViewUtils.primaryColor()
                        fillColor = ViewUtils.resolveColor(R.color.white, this)
                        strokeColor = ViewUtils.primaryColor()
                        text =
                            if (productCellButtonType == ComponentsStyle.ProductCellButtonType.ButtonCorner) "\ue9ad" else languageWords.pages.products["notify_availability"]
                    } else {
                        textColor = ViewUtils.resolveColor(R.color.dimmed_text, this)
                        fillColor = ViewUtils.resolveColor(R.color.gray_EE, this)
                        strokeColor = ViewUtils.resolveColor(R.color.gray_EE, this)
                        text = buttonLabel(product.type, productCellButtonType)
                    }

                    // A 1.5dp outline with square corners; the when below sets the corner radii
                    // per button type.
                    val background = DrawableUtils.createGradientDrawable(
                        0,
                        ViewUtils.dpToPxInt(1.5f),
                        strokeColor,
                        0f,
                    )
                    if (fillColor != 0) background.setColor(ColorStateList.valueOf(fillColor))
                    notifyMeText?.apply {
                        when (productCellButtonType) {
                            ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed -> {
                                val radius = ViewUtils.dpToPxFloat(2f)
                                background.cornerRadii = ViewUtils.cornerRadii(radius, radius, radius, radius)
                                ViewUtils.setTextWeight(this, 0)
                            }

                            ComponentsStyle.ProductCellButtonType.ButtonFit -> {
                                background.cornerRadii = ViewUtils.cornerRadii(
                                    cornerRadiusOfTagsButton,
                                    cornerRadiusOfTagsButton,
                                    cornerRadiusOfTagsButton,
                                    cornerRadiusOfTagsButton
                                )
                                ViewUtils.setTextWeight(this, 0)
                            }

                            // Wide: the notify control rounds its bottom corners, while the Wide
                            // add-to-cart button rounds its right-hand ones.
                            ComponentsStyle.ProductCellButtonType.ButtonWide -> {
                                background.cornerRadii =
                                    ViewUtils.cornerRadiiOf(
                                        bottomRight = cornerRadiusOfTagsButton,
                                        bottomLeft = cornerRadiusOfTagsButton
                                    )
                                ViewUtils.setTextWeight(this, 0)
                            }

                            // Corner uses the icon font at 15sp, matching the single glyph chosen
                            // above.
                            ComponentsStyle.ProductCellButtonType.ButtonCorner -> {
                                background.cornerRadii =
                                    ViewUtils.cornerRadiiOf(
                                        topRight = cornerRadiusOfTagsButton,
                                        bottomRight = cornerRadiusOfTagsButton
                                    )
                                this.typeface =
                                    getFont(context, "sallaicons.ttf")
                                this.textSize = 15f
                            }

                            else -> Unit
                        }
                        // Text, color and background are applied after the per-type tweaks, so
                        // every button type gets them.
                        this.text = text
                        this.setTextColor(textColor)
                        this.background = background
                    }
                    showButton.visibility = View.VISIBLE
                    val notify = product.features?.availabilityNotify
                    // Only a product with availabilityNotify gets a click handler; otherwise the
                    // listener is removed, so a recycled cell does not act on an earlier product.
                    if (notify != null) {
                        showButton.setOnSafeClickListener(
                            ProductNotifyClickHandler(
                                this,
                                product,
                                notify
                            )
                        )
                    } else {
                        showButton.setOnClickListener(null)
                    }
                }
            }
        }

        // Calories and the calories constraints are bound after every other view, still only for a
        // non-null product.
        if (product != null) {
            // A null value counts as 0, and anything below 1.0 leaves the view INVISIBLE. The
            // number is truncated, not rounded: 250.9 shows as "250" followed by the calories
            // word.
            if ((product.calories ?: 0.0) >= 1.0) {
                caloriesText?.visibility = View.VISIBLE
                caloriesText?.setTitle(
                    product.calories?.toInt()
                        .toString() + " " + languageWords.pages.products["calories"])

                caloriesText?.let {
                    // A 180dp radius makes a pill shape at any usual label height. The white fill
                    // has alpha 80 of 255, about 31% opaque.
                    val cornerRadius = ViewUtils.dpToPxFloat(180f)
                    val fillColor = ViewUtils.resolveColor(R.color.white, this)
                    val background =
                        DrawableUtils.createGradientDrawable(0, 0, -1, cornerRadius)
                    if (fillColor != 0) {
                        background.setColor(
                            ColorStateList.valueOf(fillColor)
                        )
                    }

                    background.alpha = 80

                    it.background =
                        background
                }

            } else {
                caloriesText?.visibility = View.INVISIBLE
            }


            // In the fully detailed layout, the calories label is pinned to the image pager's
            // bottom edge when the badge is on top, and to its top edge otherwise, so the two
            // never share an edge. The 16dp margin keeps it off the image border, and linking both
            // start and end centers it horizontally. The !! calls require all three views in this
            // layout.
            if (AppTheme.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed) {
                val vertical =
                    if (AppTheme.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top) {
                        ConstraintSet.BOTTOM
                    } else {
                        ConstraintSet.TOP
                    }

                ViewUtils.connectWithMargin(
                    mainView!!,
                    caloriesText?.id!!,
                    imagesRecycler!!.id,
                    vertical,
                    vertical,
                    ViewUtils.dpToPxInt(16f)
                )
                ViewUtils.connectSides(
                    mainView!!,
                    caloriesText?.id!!,
                    imagesRecycler!!.id,
                    ConstraintSet.START,
                    ConstraintSet.START
                )
                ViewUtils.connectSides(
                    mainView!!,
                    caloriesText?.id!!,
                    imagesRecycler!!.id,
                    ConstraintSet.END,
                    ConstraintSet.END
                )
            }
        }
    }

    /**
     * Booking products get the booking word and every other type, including null, gets the
     * add-to-cart word; ButtonCorner gets a single icon-font glyph instead. The add-to-cart button
     * and the inactive notify control both use this label.
     */
    fun buttonLabel(productType: String?, buttonType: ComponentsStyle.ProductCellButtonType): String? =
        if (productType == "booking") {
            if (buttonType == ComponentsStyle.ProductCellButtonType.ButtonCorner) "\uea2b"
            else languageWords.pages.cart["book_now"]
        } else {
            if (buttonType == ComponentsStyle.ProductCellButtonType.ButtonCorner) "\uea6e"
            else languageWords.pages.cart["add_to_cart"]
        }
}
