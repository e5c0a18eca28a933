/*
 * Builds a product card view and fills it from a Product. Construction picks one of three layouts
 * from AppTheme.productCellStyle.buttonType, sizes the cell, looks up its child views and styles
 * the add-to-cart button once. setData then binds a single product: favorite button, cart button,
 * calories, promotion badge, subtitle, rating, discount, images, price and stock state. User
 * actions leave only through the internal arg callback properties, which the owner assigns. The
 * lateinit languageWords, userShare and userCurrency must be set before setData runs, because it
 * reads them with no checks.
 */
package app.cell

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.core2.AppTheme
import app.core2.DrawableFactory
import app.core2.LayoutSize
import app.core2.createSizedView
import app.core2.isRtlLocale
import app.core2.setOnSafeClickListener
import utils.DrawableUtils.createGradientDrawable
import app.product.ProductImageAdapter
import app.search.HiltConstraintLayout
import app.storage.CurrencyStorage
import app.storage.SessionStorage
import app.store.sheets.GeneralDispatcher
import viewutils.ViewUtils.getColor as colorOf
import app.ui.constrain
import app.ui.constrainEnd
import app.ui.cornerAll
import app.ui.cornerTop
import viewutils.dpToPxInt as dpInt
import viewutils.dpToPxInt as dpPx
import viewutils.dpToPxFloat as dpf
import app.ui.loadImage
import app.ui.parseColor
import app.ui.roundCorners
import app.ui.textStyle
import viewutils.ViewUtils.themeColor
import com.google.android.material.imageview.ShapeableImageView
import com.like.LikeButton
import com.like.OnLikeListener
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
import java.util.Locale

/**
 * isSliderCell only picks the width: a fixed slider-cell dimension when true, MATCH_PARENT
 * otherwise. The height always comes from a dimension chosen by button type and image size.
 */
class ProductCellView2(
    context: Context,
    isSliderCell: Boolean,
) : HiltConstraintLayout(context, 14) {

    /**
     * These three are lateinit and nothing in this class assigns them. setData reads languageWords
     * and userShare, and the price text reads userCurrency through userCurrencySymbol, so all
     * three must be assigned before the first bind or an UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var languageWords: LanguageWords
    lateinit var userShare: SessionStorage
    lateinit var userCurrency: CurrencyStorage

    /**
     * Child views are looked up in init from whichever layout was inflated. The nullable ones are
     * always reached with safe calls or explicit casts. The three lateinit text views (price,
     * previous price, main title) are used directly.
     */
    private var btnAddToCart: TextView? = null
    private lateinit var tvPrice: ElmerioTextView
    private lateinit var tvPreviousPrice: ElmerioTextView
    private var ivProduct: ShapeableImageView? = null
    private lateinit var tvMainTitle: ElmerioTextView
    private var tvSubTitle: ElmerioTextView? = null
    private var tvSoldOut: ElmerioTextView? = null
    private var tvNotifyMe: TextView? = null
    private var containerIconAddToCart: ConstraintLayout? = null
    private var tvPromotionTitle: ElmerioAutoTextSizeView? = null
    /**
     * btnLike is bound for the smaller layouts and btnLikeProduct for the fully detailed one;
     * setData picks between them with largeLayout.
     */
    private var btnLike: LikeButton? = null
    private var cornerRibbonView: CornerRibbonView? = null
    private var tvCalories: ElmerioTextWithIconView? = null
    private var mainView: ConstraintLayout? = null
    private var tvRating: ElmerioTextWithIconView? = null
    private var tvDiscountValue: ElmerioTextView? = null
    private var rvImagesProduct: RecyclerView? = null
    private var pagerIndicator: PagerIndicator? = null
    private var btnLikeProduct: LikeButton? = null

    private val userCurrencySymbol by lazy {
        // Read once, on first use. A later currency change is not seen by this cell instance.
        userCurrency.currentSymbol
    }

    // True for the fully detailed cell with an image slider
    private val largeLayout by lazy {
        // Evaluated lazily, but init reads it right away, so it is fixed at construction. Changing
        // the theme style later does not switch an existing cell between layouts.
        AppTheme.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed
    }

    /**
     * Called only from setData, because imagesAdapter is declared after the init block. Property
     * initializers and init blocks run in declaration order, so the adapter does not yet exist
     * while init runs.
     */
    private fun setupRvImages(product: Product) {
        rvImagesProduct?.apply {
            // The same adapter instance is reattached on every bind, and setImages then replaces
            // its contents.
            adapter = imagesAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the
            // RecyclerView already has an OnFlingListener. Clearing it first lets this setup run
            // again each time the cell is bound, with one page snapping per fling.
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)
        }
        // When product.images is null, a single image built from product.thumbnail is used
        // instead, so the slider never receives a null list.
        imagesAdapter.setImages(product.images ?: arrayListOf(ProductDetails.Image(
            url = product.thumbnail
        )), true, true)
        // The click listener is recreated per bind so it carries the current product.
        imagesAdapter.onImageClick = ProductImageClickListener(this, product)
    }


    init {
        // ButtonCorner and ButtonFullyDetailed each have their own layout. Every other button
        // type, including ButtonWide and ButtonFit, falls back to the old layout.
        when (AppTheme.productCellStyle.buttonType) {
            ComponentsStyle.ProductCellButtonType.ButtonCorner -> inflate(context, R.layout.cell_product, this)
            ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed -> inflate(context, R.layout.cell_product_fully_detailed, this)
            else -> inflate(context, R.layout.cell_product_old, this)
        }

        // mainLayout holds a dimension resource id for the cell height, not a view. The guideline
        // is moved only for the large image size, to 0.58, 0.65 or 0.62 of the width depending on
        // layout; with the short size the guideline keeps its value from the XML.
        val mainLayout = if (largeLayout) {
            if (AppTheme.productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.large) {
                findViewById<Guideline>(R.id.vertical_guide_line).updateLayoutParams<ConstraintLayout.LayoutParams> {
                    guidePercent = 0.58f
                }
                R.dimen.long_height_product_detailed_cell
            } else {
                R.dimen.short_height_product_detailed_cell
            }

        } else if (AppTheme.productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonCorner) {
            if (AppTheme.productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.large) {
                findViewById<Guideline>(R.id.vertical_guide_line).updateLayoutParams<ConstraintLayout.LayoutParams> {
                    guidePercent = 0.65f
                }
                R.dimen.long_height_corner_product_cell
            }
            else {
                R.dimen.short_height_corner_product_cell
            }
        } else {
            if (AppTheme.productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.large) {
                findViewById<Guideline>(R.id.vertical_guide_line).updateLayoutParams<ConstraintLayout.LayoutParams> {
                    guidePercent = 0.62f
                }
                R.dimen.long_height_product_cell
            } else {
                R.dimen.short_height_product_cell
            }
        }


        // Only NONE and FILL are produced here. NONE maps to the fixed slider width below, and
        // FILL maps to MATCH_PARENT.
        val mainDimen = if (isSliderCell) LayoutSize.NONE else LayoutSize.FILL

        // Dimensions are read as floats and truncated with toInt, so a 151.7px dimension becomes
        // 151px.
        layoutParams = ConstraintLayout.LayoutParams(
            if (mainDimen == LayoutSize.NONE) resources.getDimension(R.dimen.width_slider_cell).toInt()
                else ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(mainLayout).toInt(),
        )

        btnAddToCart = findViewById(R.id.btn_add_to_cart)
        tvPrice = findViewById(R.id.tv_price)
        tvPreviousPrice = findViewById(R.id.tv_previous_price)
        ivProduct = findViewById(R.id.iv_product)
        tvMainTitle = findViewById(R.id.tv_main_title)
        tvSubTitle = findViewById(R.id.tv_sub_title)
        tvSoldOut = findViewById(R.id.tv_sold_out)
        tvNotifyMe = findViewById(R.id.tv_notify_me)
        containerIconAddToCart = findViewById(R.id.container_icon_add_to_cart)
        tvPromotionTitle = findViewById(R.id.tv_promotion_title)
        btnLike = findViewById(R.id.btn_like)
        cornerRibbonView = findViewById(R.id.corner_ribbon_view)
        tvCalories = findViewById(R.id.tv_calories)
        mainView = findViewById(R.id.main_view)
        tvRating = findViewById(R.id.tv_rating)
        tvDiscountValue = findViewById(R.id.tv_discount_value)
        rvImagesProduct = findViewById(R.id.rv_images_product)
        pagerIndicator = findViewById(R.id.pager_indicator)
        btnLikeProduct = findViewById(R.id.btn_like_product)

        // For this one font file, the title gets 1dp of extra line spacing with a 0.6 multiplier,
        // which tightens multi-line titles.
        if (AppTheme.fontFileName == "Estedad-Medium.ttf")
            tvMainTitle.setLineSpacing(dpf(1f), 0.6f)

        // The card background is white with an 8dp corner radius. The leading zeros and trailing 3
        // are passed straight through to DrawableFactory.
        background = DrawableFactory.createGradientDrawable(
            0, 0,
            dpf(8f),
            colorOf(R.color.white, this),
            3,
        )
        // OR-ing in the strike-through flag keeps any paint flags already set, such as
        // antialiasing.
        tvPreviousPrice.paintFlags = tvPreviousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        ivProduct?.roundCorners(dpf(8f), dpf(8f))

        // The button fill starts with no radius in the accent color. The when below then sets
        // per-type corner radii on this same drawable before it is assigned to the button at the
        // end.
        val drawableAddToCart = DrawableFactory.createGradientDrawable(
            0, 0, 0f,
            AppTheme.accentColor,
            7,
        )

        when (AppTheme.productCellStyle.buttonType) {
            // ButtonCorner rounds only the two corners named leftBottom and rightBottom, by 8dp.
            ComponentsStyle.ProductCellButtonType.ButtonCorner -> drawableAddToCart.setCornerRadii(
                cornerTop(
                    leftBottom = dpf(8f),
                    rightBottom = dpf(8f),
                )
            )
            ComponentsStyle.ProductCellButtonType.ButtonWide -> {
                // ButtonWide pads its icon container by 6dp at start, end and bottom, with none at
                // the top. It rounds all four corners by 8dp and uses a normal text weight.
                val padding = dpInt(6f)
                containerIconAddToCart?.setPadding(padding, 0, padding, padding)
                drawableAddToCart.setCornerRadii(
                    cornerAll(
                        leftTop = dpf(8f),
                        rightTop = dpf(8f),
                        rightBottom = dpf(8f),
                        leftBottom = dpf(8f),
                    )
                )
                btnAddToCart?.textStyle(Typeface.NORMAL)
            }
            // ButtonFit rounds only the corners named rightBottom and rightTop, by 8dp.
            ComponentsStyle.ProductCellButtonType.ButtonFit -> {

                drawableAddToCart.setCornerRadii(
                    cornerTop(
                        rightBottom = dpf(8f),
                        rightTop = dpf(8f),
                    )
                )
                btnAddToCart?.textStyle(Typeface.NORMAL)
            }
            ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed -> {

                // The fully detailed button uses a much smaller 2dp radius on all corners.
                drawableAddToCart.setCornerRadii(
                    cornerAll(
                        leftTop = dpf(2f),
                        rightTop = dpf(2f),
                        rightBottom = dpf(2f),
                        leftBottom = dpf(2f),
                    )
                )
                btnAddToCart?.textStyle(Typeface.NORMAL)
            }
            else -> Unit
        }
        // Types matched by else keep the zero-radius drawable, so the button is still filled with
        // the accent color.
        btnAddToCart?.background = drawableAddToCart
    }

    /**
     * Receives the product id and the requested liked state. It is invoked from both like buttons
     * in setData.
     */
    internal var argOnBtnLikeClick: ((Long, Boolean) -> Unit)? = null

    /**
     * Receives the product id and the cart button's displayed text at the moment of the click.
     */
    internal var argOnAddToCartClick: ((Long, String) -> Unit)? = null

    /**
     * Receives the product id and the product's availabilityNotify value. It is only wired up when
     * that value is non-null.
     */
    internal var argOnNotifyMeClick: ((Long, Product.AvailabilityNotify) -> Unit)? = null

    internal var argOnImageClick: ((Product) -> Unit)? = null

    private val imagesAdapter = ProductImageAdapter()

    /**
     * Booking products get "book_now" wording and all other types get "add_to_cart", except that
     * ButtonCorner gets a fixed icon-font glyph in both cases. The cast to HashMap throws if
     * pages.cart is not a HashMap. A missing key returns null, which leaves the button text empty.
     */
    private fun getCartButtonText(productType: String?, buttonType: ComponentsStyle.ProductCellButtonType) : String? {
        return if (productType == "booking")
            when (buttonType) {
                ComponentsStyle.ProductCellButtonType.ButtonCorner -> "\uea2b"
                else -> (languageWords.pages.cart as HashMap<*, *>)["book_now"] as String?
            }
        else
            when (buttonType ) {
                ComponentsStyle.ProductCellButtonType.ButtonCorner -> "\uea6e"
                else -> (languageWords.pages.cart as HashMap<*, *>)["add_to_cart"] as String?
            }
    }

    /**
     * A null product leaves every view unchanged, so the cell keeps whatever it showed before.
     */
    internal fun setData(product: Product?) {
        if (product != null) {
            if (largeLayout) {
                // The like and unlike icons are rendered from an icon view into 20dp ARGB_8888
                // bitmaps on every bind. The liked icon is red and the unliked icon uses the
                // dimmed text color.
                btnLikeProduct?.apply {
                    setLikeDrawable(
                        createSizedView(
                            context = context,
                            iconCodePoint = 60577,
                            color = ContextCompat.getColor(context, R.color.red),
                            textSize = 16f
                        ).toBitmap(dpPx(20f), dpPx(20f), Bitmap.Config.ARGB_8888).toDrawable(resources)
                    )
                    setUnlikeDrawable(
                        createSizedView(
                            context = context,
                            iconCodePoint = 60577,
                            color = ContextCompat.getColor(context, R.color.dimmed_text),
                            textSize = 16f
                        ).toBitmap(dpPx(20f), dpPx(20f), Bitmap.Config.ARGB_8888).toDrawable(resources)
                    )
                    // A product with no favorite info is shown as not liked.
                    isLiked = product.favorite?.status ?: false
                    setOnLikeListener(object : OnLikeListener {
                        override fun liked(likeButton: LikeButton?) {
                            // For a logged-out user the heart is put back to unliked. The callback
                            // still fires with true, so the owner always hears about the tap.
                            if (!userShare.isLoggedIn()) {
                                btnLikeProduct?.isLiked = false
                            }
                            argOnBtnLikeClick?.invoke(product.id, true)
                        }

                        override fun unLiked(likeButton: LikeButton?) {
                            argOnBtnLikeClick?.invoke(product.id, false)
                        }
                    })
                }
            } else {
                // This is the same favorite handling as the large layout, but on btnLike. The
                // icons come from the layout rather than being generated here.
                btnLike?.isLiked = product.favorite?.status ?: false
                btnLike?.setOnLikeListener(object : OnLikeListener {
                    override fun liked(likeButton: LikeButton?) {
                        if (!userShare.isLoggedIn()) {
                            this@ProductCellView2.btnLike?.isLiked = false
                        }
                        argOnBtnLikeClick?.invoke(product.id, true)
                    }

                    override fun unLiked(likeButton: LikeButton?) {
                        argOnBtnLikeClick?.invoke(product.id, false)
                    }
                })
            }

            btnAddToCart?.apply {
                text = getCartButtonText(productType = product.type, AppTheme.productCellStyle.buttonType)

                // text is read when the click happens, not when it is bound, so the callback gets
                // whatever label is shown at that moment.
                setOnSafeClickListener {
                    argOnAddToCartClick?.invoke(product.id, text.toString())
                }
            }

            // Calories below 1, or null (treated as 0.0), hide the label but keep its space. For
            // example, 250.7 is truncated to 250 and shown as "250 <calories word>".
            if ((product.calories ?: 0.0) >= 1.0) {
                tvCalories?.isVisible = true
                val calories = product.calories?.toInt()
                val  caloriesTitle = (languageWords.pages.products as HashMap<*, *>)["calories"]
                tvCalories?.setTitle("$calories $caloriesTitle")

                tvCalories?.apply {
                    val radius = dpf(180f)
                    val color = colorOf(R.color.white, this@ProductCellView2)
                    // The pill background uses a 180dp radius so it is fully rounded at any label
                    // height. A white color of 0 would leave the factory's fill untouched.
                    val drawable = createGradientDrawable(0, 0, -1, radius)
                    if (color != 0) {
                        drawable.setColor(ColorStateList.valueOf(color))
                    }
                    // Drawable alpha runs from 0 to 255, so 80 gives roughly 31% opacity over the
                    // image.
                    drawable.alpha = 80
                    background = drawable
                }
            } else {
                tvCalories?.isInvisible = true
            }

            if (largeLayout) {
                // A badge on top pushes the calories label to the bottom of the images
                if (AppTheme.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top) {
                    // The !! operators mean the fully detailed layout must contain main_view,
                    // tv_calories and rv_images_product, or this throws a NullPointerException.
                    constrain(
                        mainLayout = mainView!!,
                        targetId = tvCalories!!.id,
                        anchorId = rvImagesProduct!!.id,
                        top_bottom = ConstraintSet.BOTTOM,
                        top_bottom_anchor = ConstraintSet.BOTTOM,
                        marginAnchor = dpInt(16f)
                    )
                } else {
                    constrain(
                        mainLayout = mainView!!,
                        targetId = tvCalories!!.id,
                        anchorId = rvImagesProduct!!.id,
                        top_bottom = ConstraintSet.TOP,
                        top_bottom_anchor = ConstraintSet.TOP,
                        marginAnchor = dpInt(16f)
                    )
                }
                // The two constrainEnd calls tie the label's start to the slider's start and its
                // end to the slider's end, so it is bounded by both edges of the image area.
                constrainEnd(
                    mainLayout = mainView!!,
                    targetId = tvCalories!!.id,
                    anchorId = rvImagesProduct!!.id,
                    start_end = ConstraintSet.START,
                    start_end_anchor = ConstraintSet.START
                )
                constrainEnd(
                    mainLayout = mainView!!,
                    targetId = tvCalories!!.id,
                    anchorId = rvImagesProduct!!.id,
                    start_end = ConstraintSet.END,
                    start_end_anchor = ConstraintSet.END
                )
            }

            // A missing promotion hides the badge and subtitle, so a recycled cell does not keep
            // the previous ones.
            product.promotion?.apply {
                val promotionTitle = title
                if (promotionTitle != null) {
                    when(AppTheme.productCellStyle.badgeType) {
                        ComponentsStyle.ProductCellBadgeType.Ribbon, ComponentsStyle.ProductCellBadgeType.Star,
                        ComponentsStyle.ProductCellBadgeType.Label -> {

                            // The cast requires tvPromotionTitle to exist with FrameLayout
                            // parameters. A null view or a different parent type throws here.
                            val layoutParams = tvPromotionTitle?.layoutParams as FrameLayout.LayoutParams
                            var verticalGravity = Gravity.TOP

                            // Top placement gets a 14dp top margin and top gravity. Any other
                            // placement gets a 14dp bottom margin and bottom gravity.
                            if (AppTheme.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top) {
                                layoutParams.topMargin = dpInt(14f)
                            } else {
                                layoutParams.bottomMargin = dpInt(14f)
                                verticalGravity = Gravity.BOTTOM
                            }

                            // A ribbon is inset by 8dp on both sides and centered. Star and Label
                            // badges get only an 8dp end margin and align to the start.
                            if (AppTheme.productCellStyle.badgeType == ComponentsStyle.ProductCellBadgeType.Ribbon) {
                                val margin = dpInt(8f)
                                layoutParams.marginEnd = margin
                                layoutParams.marginStart = margin
                                layoutParams.gravity = verticalGravity or Gravity.CENTER
                            }
                            else
                            {
                                layoutParams.marginEnd = dpInt(8f)
                                layoutParams.gravity = verticalGravity or Gravity.START
                            }
                            tvPromotionTitle?.layoutParams = layoutParams
                        }
                        ComponentsStyle.ProductCellBadgeType.Corner -> {
                            // The corner badge goes to the start edge, at the top for Top
                            // placement and at the bottom otherwise.
                            val layoutParams = cornerRibbonView?.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity =
                                (if (AppTheme.productCellStyle.badgePlacement != ComponentsStyle.BadgePlacement.Top) Gravity.BOTTOM
                                else Gravity.TOP) or Gravity.START
                        }

                        else -> {}
                    }
                    when(AppTheme.productCellStyle.badgeType) {
                        ComponentsStyle.ProductCellBadgeType.Ribbon -> {
                            tvPromotionTitle?.apply {
                                val badgeColor = AppTheme.badgeBackgroundColor
                                val drawable = createGradientDrawable(0, 0, -1, 0f)
                                if (badgeColor != 0) {
                                    drawable.setColor(ColorStateList.valueOf(badgeColor))
                                }
                                // Only the corners named leftTop and rightBottom are rounded by
                                // 8dp, which gives a diagonal shape. A badge color of 0 leaves the
                                // factory's fill untouched.
                                drawable.setCornerRadii(
                                    cornerAll(
                                        leftTop = dpf(8f),
                                        rightTop = 0f,
                                        rightBottom = dpf(8f),
                                        leftBottom = 0f,
                                    )
                                )
                                background = drawable
                                isVisible = true
                                text = promotionTitle
                                setTextColor(parseColor(AppTheme.productCellStyle.badgeTitleColor))
                            }
                        }
                        ComponentsStyle.ProductCellBadgeType.Corner -> {
                            cornerRibbonView?.isVisible = true
                            // The last argument is true only when the device default language code
                            // is exactly "ar".
                            cornerRibbonView?.let { CornerRibbonView.updateRibbon(it, promotionTitle, Locale.getDefault().language == "ar") }
                        }
                        ComponentsStyle.ProductCellBadgeType.Label -> {
                            tvPromotionTitle?.apply {
                                val badgeColor = AppTheme.badgeBackgroundColor
                                // A Label badge is an 8dp-rounded pill in the theme badge color.
                                val drawable = createGradientDrawable(0, 0, -1, dpf(8f))
                                if (badgeColor != 0) {
                                    drawable.setColor(ColorStateList.valueOf(badgeColor))
                                }
                                background = drawable
                                isVisible = true
                                text = promotionTitle
                                setTextColor(parseColor(AppTheme.productCellStyle.badgeTitleColor))
                            }
                        }
                        ComponentsStyle.ProductCellBadgeType.Star -> {
                            tvPromotionTitle?.apply {
                                // The unmirrored badge drawable is used for right-to-left locales
                                // and the mirrored one otherwise.
                                val iconDrawable = if (isRtlLocale()) R.drawable.ic_badge1 else R.drawable.ic_badge1_mirrored
                                background = GeneralDispatcher.createTintedDrawable(
                                    iconDrawable, context, AppTheme.badgeBackgroundColor
                                )
                                isVisible = true
                                // setPadding takes absolute left, top, right and bottom values, so
                                // the 12dp goes on the side the badge shape points to. With an
                                // existing left padding of 4px, a left-to-right locale gets (4,
                                // top, 12, bottom) and a right-to-left locale gets (12, top, 4,
                                // bottom).
                                val sidePadding = dpInt(12f)
                                val topPadding = paddingTop
                                val leftPadding = paddingLeft
                                val bottomPadding = paddingBottom
                                if (isRtlLocale()) {
                                    setPadding(sidePadding, topPadding, leftPadding, bottomPadding)
                                } else {
                                    setPadding(leftPadding, topPadding, sidePadding, bottomPadding)
                                }
                                text = promotionTitle
                                setTextColor(parseColor(AppTheme.productCellStyle.badgeTitleColor))
                            }
                       }
                        else -> {}
                    }
                } else {
                    // If the promotion exists but has no title, both badge views are hidden.
                    tvPromotionTitle?.isGone = true
                    cornerRibbonView?.isGone = true
                }

                // The main title is set again below, for products with or without a promotion.
                val productName = product.name
                // A promotion subtitle is shown when present. Otherwise the subtitle is made
                // invisible, which keeps its space so the card's height stays stable.
                subTitle?.let {
                    tvSubTitle?.text = it
                    tvSubTitle?.isVisible = true
                } ?: run {
                    tvSubTitle?.isInvisible = true
                }

                productName?.let {
                    tvMainTitle.text = it
                }
            } ?: run {
                // With no promotion at all, both badges are removed and the subtitle keeps its
                // space.
                tvPromotionTitle?.isGone = true
                cornerRibbonView?.isGone = true
                tvSubTitle?.isInvisible = true
            }
            product.name?.let { tvMainTitle.text = it }

            if (largeLayout) {
                // A missing rating or rate hides the rating view. A rate of exactly 0 also hides
                // it, though the text is still set. Locale.ENGLISH forces a dot as the decimal
                // separator, so 4.5 shows as "4.50" in every locale.
                product.rating?.apply {
                    rate?.let {
                        val rate = it.toFloat()
                        tvRating?.isVisible = rate != 0f
                        tvRating?.setTitle(String.format(Locale.ENGLISH,"%.2f", rate))
                    } ?: run {
                        tvRating?.isGone = true
                    }
                } ?: run {
                    tvRating?.isGone = true
                }

                // An empty discount string hides the view. The minus sign goes after the value in
                // right-to-left locales, so "15" shows as "15-" there and "-15" otherwise.
                product.discountPercent?.let {
                    tvDiscountValue?.apply {
                        isVisible = it.isNotEmpty()
                        text = if (isRtlLocale()) "$it-" else "-$it"
                    }
                } ?: run {
                    tvDiscountValue?.isGone = true
                }

                // When the theme hides the favorite button, only the end margins of the cart and
                // notify-me views are cleared; this branch does not change the button's
                // visibility.
                if (AppTheme.productCellStyle.showFavoriteButton) {
                    btnLikeProduct?.isVisible = true
                }
                else {
                    resetButtonMargins()
                }

                // The page indicator is shown only for two or more images. A single image, or
                // none, removes it.
                if ((product.images?.size ?: 0) > 1 ) {
                    pagerIndicator?.updateIndicator(rvImagesProduct, product.images?.size ?: 0, true)
                    pagerIndicator?.isVisible = true
                }
                else {
                    pagerIndicator?.isGone = true
                }
                setupRvImages(product)
            } else {
                if (AppTheme.productCellStyle.showFavoriteButton) {
                    btnLike?.isVisible = true
                }
                else {
                    resetButtonMargins()
                }
                // The smaller layouts show only the thumbnail, not the slider.
                ivProduct?.loadImage(
                    url = product.thumbnail
                )

                product.discountPercent?.let {
                    tvDiscountValue?.apply {
                        isVisible = it.isNotEmpty()
                        text = if (isRtlLocale()) "$it-" else "-$it"
                    }
                } ?: run {
                    tvDiscountValue?.isGone = true
                }
            }

            // A special price is shown in red. Otherwise the price is black, including when
            // hasSpecialPrice is null.
            tvPrice.setTextColor(
                colorOf(if (product.hasSpecialPrice == true) R.color.red else R.color.black, this)
            )

            // A starting price always prefixes the price with the localized "starting_price" word.
            // The sale price is used when there is a special price, otherwise the starting price.
            // For example, with a starting price of 10 and no special price, the text is
            // "<starting_price word> " followed by 10 formatted with the currency symbol.
            if (product.startingPrice != null) {
                if (largeLayout) {
                    // Only the fully detailed layout shows the struck-through regular price next
                    // to a starting price.
                    tvPreviousPrice.isVisible = true
                    tvPreviousPrice.text = product.regularPrice?.formatPrice(currency = userCurrencySymbol)
                }
                else {
                    if (largeLayout)
                        tvPreviousPrice.isInvisible = true
                    else
                        tvPreviousPrice.isGone = true
                }

                tvPrice.text = if (product.hasSpecialPrice == true)
                    "${(languageWords.pages.products as HashMap<*, *>)["starting_price"]} ${product.salePrice?.formatPrice(currency = userCurrencySymbol)}"
                else
                    "${(languageWords.pages.products as HashMap<*, *>)["starting_price"]} ${product.startingPrice?.formatPrice(currency = userCurrencySymbol)}"
            } else if (product.hasSpecialPrice == true) {
                // With a special price and no starting price, the sale price is the main price and
                // the regular price appears struck through beside it.
                tvPreviousPrice.isVisible = true

                tvPrice.text = product.salePrice?.formatPrice(currency = userCurrencySymbol)
                tvPreviousPrice.text = product.regularPrice?.formatPrice(currency = userCurrencySymbol)
            } else {
                // With no special price, the previous price is hidden. The large layout keeps its
                // space and the smaller layouts collapse it.
                if (largeLayout)
                    tvPreviousPrice.isInvisible = true
                else
                    tvPreviousPrice.isGone = true

                tvPrice.text = product.regularPrice?.formatPrice(currency = userCurrencySymbol)
            }

            // Either availability flag being true counts as in stock. Setting isVisible to false
            // removes the sold-out and notify-me views entirely.
            if (product.isAvailable == true || product.isAvailableForProductDetails == true) {
                btnAddToCart?.isVisible = true
                tvSoldOut?.isVisible = false
                tvNotifyMe?.isVisible = false
            } else {
                // The cart button is made invisible rather than gone, so it keeps its space for
                // the notify-me view drawn in its place.
                btnAddToCart?.isInvisible = true
                tvSoldOut?.apply {
                    text = (languageWords.pages.products as HashMap<*, *>)["out_of_stock"] as CharSequence?
                    isVisible = true
                    val radius = dpf(8f)
                    val color = colorOf(R.color.red, this)
                    val drawableLabel = createGradientDrawable(0, 0, -1, radius)
                    if (color != 0) {
                        drawableLabel.setColor(ColorStateList.valueOf(color))
                    }
                    // Drawable alpha 180 out of 255 gives roughly 71% opacity for the red sold-out
                    // label.
                    drawableLabel.alpha = 180
                    background = drawableLabel
                }

                tvNotifyMe?.apply {
                    val buttonType = AppTheme.productCellStyle.buttonType
                    val availabilityNotify = product.features?.availabilityNotify
                    val radius = dpf(8f)
                    val labelTextColor: Int
                    val drawableColor: Int
                    val strokeColor: Int
                    val label: String?

                    if (availabilityNotify != null) {
                        labelTextColor = themeColor()
                        drawableColor = colorOf(R.color.white, this@ProductCellView2)
                        strokeColor = themeColor()
                        label = if (buttonType == ComponentsStyle.ProductCellButtonType.ButtonCorner)
                            "\ue9ad"
                        else
                            (languageWords.pages.products as HashMap<*, *>)["notify_availability"] as String?
                    }
                    else
                    {
                        labelTextColor = colorOf(R.color.dimmed_text, this@ProductCellView2)
                        drawableColor = colorOf(R.color.gray_EE, this@ProductCellView2)
                        strokeColor = colorOf(R.color.gray_EE, this@ProductCellView2)
                        label = getCartButtonText(product.type, buttonType)
                    }

                    // The outline is 1.5dp wide in strokeColor. Corner radii are then set per
                    // button type, matching the cart button's shape from init.
                    val drawableLabel = createGradientDrawable(0, dpInt(1.5f), strokeColor, 0f)
                    if (drawableColor != 0) {
                        drawableLabel.setColor(ColorStateList.valueOf(drawableColor))
                    }

                    when(buttonType) {
                        ComponentsStyle.ProductCellButtonType.ButtonCorner -> {
                            drawableLabel.setCornerRadii(
                                cornerTop(
                                    leftBottom = radius,
                                    rightBottom = radius,
                                )
                            )

                            // ButtonCorner shows an icon glyph as its label, so it needs the icon
                            // font to render that glyph.
                            typeface = getFont(context,"sallaicons.ttf")
                        }
                        ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed -> {
                            drawableLabel.setCornerRadii(
                                cornerAll(
                                    leftTop = dpf(2f),
                                    rightTop = dpf(2f),
                                    rightBottom = dpf(2f),
                                    leftBottom = dpf(2f),
                                )
                            )
                            textStyle(Typeface.NORMAL)
                        }
                        ComponentsStyle.ProductCellButtonType.ButtonWide -> {
                            drawableLabel.setCornerRadii(
                                cornerAll(
                                    leftTop = radius,
                                    rightTop = radius,
                                    rightBottom = radius,
                                    leftBottom = radius,
                                )
                            )
                            textStyle(Typeface.NORMAL)
                        }
                        ComponentsStyle.ProductCellButtonType.ButtonFit -> {
                            drawableLabel.setCornerRadii(
                                cornerTop(
                                    rightBottom = radius,
                                    rightTop = radius,
                                )
                            )
                            textStyle(Typeface.NORMAL)
                        }
                        else -> Unit
                    }

                    text = label
                    setTextColor(labelTextColor)
                    background = drawableLabel

                    isVisible = true
                    // The listener is replaced on every bind, and cleared when there is no
                    // notification option, so a reused cell never fires for an earlier product.
                    product.features?.availabilityNotify?.let { notify ->
                        setOnSafeClickListener {
                            argOnNotifyMeClick?.invoke(product.id, notify)
                        }
                    } ?: run {
                        setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * This does nothing outside the fully detailed layout. There, the casts require both the cart
     * button and the notify-me view to exist with margin layout parameters, and their end margins
     * are set to zero so they stretch into the space the favorite button would use.
     */
    private fun resetButtonMargins() {
        if (largeLayout) {
            val addToCartParams = btnAddToCart?.layoutParams as ViewGroup.MarginLayoutParams
            addToCartParams.marginEnd = 0
            btnAddToCart?.layoutParams = addToCartParams
            val notifyMeParams = tvNotifyMe?.layoutParams as ViewGroup.MarginLayoutParams
            notifyMeParams.marginEnd = 0
            tvNotifyMe?.layoutParams = notifyMeParams
        }
    }
}
