/*
 * A RecyclerView holder that fills the product detail layout from one ProductDetails in
 * bindProduct: a paged image carousel sized by device and theme, a thumbnail strip, like state, a
 * themed promotion badge, prices, quantity, brand logo, calories, tax, stock, rating and sold
 * counts. Language words and the currency symbol are read once when the holder is built, so every
 * rebind reuses them. Click and change handling goes to separate handler objects, most of them
 * built with this holder. The image adapter lives as long as the holder, while the thumbnail
 * adapter is rebuilt on each bind.
 */
package app.product.details

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.callbacks2.CallbackDispatcher
import viewutils.ViewUtils
import app.core2.AppTheme
import app.core2.getScreenSize
import app.core2.htmlToText
import app.core2.isTablet
import app.core2.pluralize
import app.core2.setOnSafeClickListener
import app.core2.LayoutSize
import app.databinding.ProductDetailBinding
import utils.DrawableUtils
import app.forms.TextOptionValueAdapter
import prefs.PreferenceNames
import app.product.ProductImageAdapter
import app.storage.LanguageWordsStorage
import app.storage.SessionStorage
import app.store.sheets.GeneralDispatcher
import app.ui.handlers.ActionHandler
import com.elmerio.aloyayri.R
import com.elmerio.models.Brand
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.views.CornerRibbonView
import compose.lifecycle.QuantityChangeListener
import java.util.Locale

class ProductOptionsHolder(val binding: ProductDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder and attached to relatedList again on every bind; setImages supplies
     * each product's images.
     */
    val imageAdapter = ProductImageAdapter()
    /**
     * onItemValueChange below reads and writes this same field, so either name sets one callback.
     */
    var onItemClick: ((String) -> Unit)? = null
    var onVariantSelected: ((selectedOptions: Map<Long?, Long>, combinationIndex: Int) -> Unit)? = null
    var onItemAction: ((Any?, Any?) -> Unit)? = null
    var onBrandClick: ((Brand) -> Unit)? = null
    /**
     * Loaded once at construction; words stored later reach only holders created afterwards.
     */
    val languageWords: LanguageWords =
        LanguageWordsStorage(itemView.context).getLanguageWords()
    /**
     * Reads "current_symbol" from the app's default preferences; "SAR" is used when the key is
     * absent, and the elvis also covers a stored null.
     */
    val currencySymbol: String =
        itemView.context
            .getSharedPreferences(
                PreferenceNames.getDefaultPreferencesName(itemView.context),
                Context.MODE_PRIVATE
            )
            .getString("current_symbol", "SAR") ?: "SAR"
    val sessionStorage = SessionStorage(itemView.context)
    /**
     * This same instance is what onTotalValueChange returns.
     */
    val actionHandler = CallbackDispatcher(this, 18)

    /**
     * The lint suppression covers the texts below that are built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    fun bindProduct(product: ProductDetails): Unit = with(binding) {
        // Height comes from the second screen dimension: a tablet uses it divided by 1.5 for the
        // large style and by 2.25 otherwise, a phone uses the full value or half. With 1920 that
        // gives 1280, 853, 1920 or 960 after toInt truncation. A null context counts as a phone,
        // because only an explicit true selects the tablet branch.
        val imageSize = if (relatedList.context?.let { it.isTablet() } == true) {
            if (AppTheme.productDetailsStyle.imageSize == ComponentsStyle.ProductDetailsImageSize.large)
                getScreenSize().second / 1.5
            else
                getScreenSize().second / 2.25
        } else {
            if (AppTheme.productDetailsStyle.imageSize == ComponentsStyle.ProductDetailsImageSize.large)
                getScreenSize().second
            else
                getScreenSize().second / 2
        }.toInt()
        relatedList.adapter = imageAdapter.also {
            relatedList.setHasFixedSize(true)
            // Keeps up to ten off-screen image pages built, so paging back does not rebind them.
            relatedList.setItemViewCacheSize(10)
            // Any fling listener left on the list is cleared before the snap helper is attached to it.
            relatedList.onFlingListener = null
            // attachToRecyclerView throws when the list already has a fling listener, which the
            // snap helper from an earlier bind leaves behind; the clearing above lets every bind
            // attach a fresh one.
            PagerSnapHelper().attachToRecyclerView(relatedList)
            // Full width, with the height chosen above.
            relatedList.layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, height = imageSize)
        }
        imageAdapter.apply {
            // A product without images gets an empty list, so the carousel shows no pages.
            setImages(
                product.images ?: arrayListOf(),
                rounded = false,
                start = false
            )
            onImageClick = ProductImageTapAction(binding, product)
        }

        // The strip appears only for two or more images; with zero or one it is hidden, which also
        // resets a recycled holder.
        if ((product.images?.size ?: 0) > 1) {
            // A new adapter on each bind, so thumbnails from a previous product are not carried
            // over.
            val adapter = TextOptionValueAdapter()
            val optionValues = ArrayList<ProductOption.OptionValue>()
            // Each thumbnail's id is its image index, so the first image has id 0, the second 1,
            // and so on.
            product.images?.forEachIndexed { index, image ->
                optionValues.add(ProductOption.OptionValue(id = index.toLong(), imageURL = image.url))
            }
            adapter.selectionListener = ProductOptionChangeAction(this@ProductOptionsHolder)
            adapter.showLabel = true
            adapter.items.addAll(optionValues)
            imagesList.setHasFixedSize(true)
            imagesList.setItemViewCacheSize(20)
            imagesList.adapter = adapter
            imagesList.isVisible = true
        } else {
            imagesList.isVisible = false
        }

        // Like button setup
        val liked = product.favorite?.status ?: false
        // A missing favorite or status shows the product as not liked.
        likeButton.setLiked(liked)
        likeButton.setOnLikeListener(LikeButtonClickListener(this@ProductOptionsHolder, product, likeButton, 0))

        val ribbonText = product.promotion?.title
        // The badge needs a non-empty promotion title; the theme flag hides it only when
        // explicitly false, and a null flag counts as shown.
        val shouldShowRibbon = ribbonText.isNullOrEmpty() == false && AppTheme.productDetailsStyle.showPromotionalTitle != false

        if (shouldShowRibbon) {
            // Placement of the badge view
            when (AppTheme.productCellStyle.badgeType) {
                ComponentsStyle.ProductCellBadgeType.Ribbon,
                ComponentsStyle.ProductCellBadgeType.Label,
                ComponentsStyle.ProductCellBadgeType.Star -> {
                    // Bottom placement is the default; a Top placement moves the badge up and puts
                    // the 14 dp margin on top instead of at the bottom.
                    var gravity = Gravity.BOTTOM
                    val lp = infoBlock.tvPromotionTitle.layoutParams as FrameLayout.LayoutParams
                    if (AppTheme.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top) {
                        lp.apply {
                            topMargin = ViewUtils.dpToPx(14f)
                        }
                        gravity = Gravity.TOP
                    } else {
                        lp.bottomMargin = ViewUtils.dpToPx(14f)
                    }
                    // The Ribbon badge is centred with 8 dp on both sides, while Star and
                    // Label sit at the start edge with 8 dp only at the end.
                    if (AppTheme.productCellStyle.badgeType == ComponentsStyle.ProductCellBadgeType.Ribbon) {
                        val margin = ViewUtils.dpToPx(8f)
                        lp.apply {
                            marginEnd = margin
                            marginStart = margin
                            this.gravity = gravity or Gravity.CENTER
                        }
                    } else {
                        lp.apply {
                            marginEnd = ViewUtils.dpToPx(8f)
                            this.gravity = gravity or Gravity.START
                        }
                    }
                    // Assigning the params back makes the view request a new layout with the
                    // changed margins and gravity.
                    infoBlock.tvPromotionTitle.layoutParams = lp
                }
                ComponentsStyle.ProductCellBadgeType.Corner -> {
                    // Corner ribbon sits at the top or bottom start
                    val lp = infoBlock.cornerRibbonView.layoutParams as FrameLayout.LayoutParams
                    // The corner badge only gets top or bottom at the start edge; its margins are
                    // left as they are.
                    lp.gravity = (if (AppTheme.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top) {
                        Gravity.TOP
                    } else {
                        Gravity.BOTTOM
                    }) or Gravity.START
                }
                else -> {}
            }
            // Style based on badgeType
            when (AppTheme.productCellStyle.badgeType) {
                ComponentsStyle.ProductCellBadgeType.Ribbon -> {
                    // Use tvPromotionTitle with custom corner radii and the badge color
                    infoBlock.tvPromotionTitle.apply {
                        val badgeColor = AppTheme.badgeBackgroundColor
                        val drawable = DrawableUtils.createGradientDrawable(0, 0, -1, 0f)
                        // A badge color of 0 keeps whatever color createGradientDrawable gave the
                        // drawable.
                        if (badgeColor != 0) {
                            drawable.setColor(ColorStateList.valueOf(badgeColor))
                        }
                        val radius = ViewUtils.dpToPxFloat(8f)
                        drawable.setCornerRadii(ViewUtils.cornerRadii(radius, 0f, radius, 0f))
                        background = drawable
                        isVisible = true
                        text = ribbonText
                        setTextColor(ViewUtils.parseColor(AppTheme.productCellStyle.badgeTitleColor))
                    }
                }
                ComponentsStyle.ProductCellBadgeType.Corner -> {
                    infoBlock.cornerRibbonView.apply {
                        isVisible = true
                        // The flag passed to updateRibbon is true only when the device language is
                        // Arabic.
                        CornerRibbonView.updateRibbon(this as CornerRibbonView, ribbonText, Locale.getDefault().language == "ar")
                    }
                }
                ComponentsStyle.ProductCellBadgeType.Label -> {
                    // Rounded drawable background
                    infoBlock.tvPromotionTitle.apply {
                        val badgeColor = AppTheme.badgeBackgroundColor
                        // Differs from the Ribbon case only in passing an 8 dp radius when the
                        // drawable is created, instead of setting per-corner radii afterwards.
                        val drawable = DrawableUtils.createGradientDrawable(0, 0, -1, ViewUtils.dpToPxFloat(8f))
                        if (badgeColor != 0) {
                            drawable.setColor(ColorStateList.valueOf(badgeColor))
                        }
                        background = drawable
                        isVisible = true
                        text = ribbonText
                        setTextColor(ViewUtils.parseColor(AppTheme.productCellStyle.badgeTitleColor))
                    }
                }
                ComponentsStyle.ProductCellBadgeType.Star -> {
                    // Custom image from R.drawable.ic_badge1 and themed background
                    infoBlock.tvPromotionTitle.apply {
                        // The background is the badge icon tinted with the theme's badge color,
                        // with the title drawn over it.
                        background = GeneralDispatcher.createTintedDrawable(R.drawable.ic_badge1, binding.root.context, AppTheme.badgeBackgroundColor)
                        isVisible = true
                        text = ribbonText
                        setTextColor(ViewUtils.parseColor(AppTheme.productCellStyle.badgeTitleColor))
                    }
                }
                else -> {}
            }
        } else {
            // Without a badge both badge views are hidden, so a recycled holder does not keep an
            // earlier product's badge.
            infoBlock.tvPromotionTitle.isVisible = false
            infoBlock.cornerRibbonView.isVisible = false
        }

        val subtitle = product.promotion?.subTitle ?: ""
        reviewsText.text = subtitle
        // Shown only for a non-empty promotion subtitle and a theme flag that is not explicitly
        // false.
        reviewsText.isVisible = !product.promotion?.subTitle.isNullOrEmpty() && AppTheme.productDetailsStyle.showSubTitle != false

        // A null hasSpecialPrice counts as special here, while the struck line below needs an
        // explicit true: with null, the old price text turns red and shows the sale price, but the
        // struck regular price stays hidden.
        val hasSpecialPrice  = product.hasSpecialPrice != false
        
        val onChangeListener = QuantityChangeListener(binding, product, this@ProductOptionsHolder, 25)
        quantityView.onChangeQuantity = onChangeListener
        // A null per-user limit falls back to 100.
        quantityView.maxQuantity = product.maxItemsPerUser ?: 100
        quantityView.quantity = product.selectedProductQuantity
        // Visible only when hideQuantity is exactly false, so a null hides it; it is also hidden
        // when a user may buy just one item.
        quantityView.isVisible = product.hideQuantity == false && product.maxItemsPerUser != 1
        descriptionText.text = product.name ?: ""
        oldPriceText.setTextColor(if (hasSpecialPrice) ViewUtils.getColor(R.color.red, oldPriceText) else ViewUtils.getDefaultTextColor())
        
        // Sku total if present, otherwise the sale or regular price in the current currency
        val isSpecialPrice = product.hasSpecialPrice != false
        // skuTotal wins when present; otherwise the sale price for special products and the
        // regular price for the rest. A missing price leaves null, which shows as empty text.
        val priceText = product.skuTotal ?: if (isSpecialPrice) product.salePrice?.formatPrice(currency = currencySymbol) else product.regularPrice?.formatPrice(currency = currencySymbol)
        oldPriceText.text = priceText
        binding.priceText.apply {
            isVisible = product.hasSpecialPrice == true
            text = product.regularPrice?.formatPrice(currency = currencySymbol)
            // The flag is OR-ed into the existing paint flags, so other flags survive and repeated
            // binds keep it set.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        shareIcon.apply {
            // The logo view is shown only when the brand has a logo; loadImage is still called
            // with a null URL when the view is hidden.
            val hasBrand = product.brand?.logo != null
            isVisible = hasBrand

            val logoUrl = product.brand?.logo

            ViewUtils.loadImage(
                imageView = this,
                url = logoUrl
            )

            this.setOnSafeClickListener(ActionHandler(25, product, this@ProductOptionsHolder))
        }

        wishlistButton.setOnSafeClickListener(ProductShareHandler(product, this@ProductOptionsHolder))

        // Calorie logic
        val calorie = product.calories ?: 0.0
        // Only calories of at least 1 are shown, so null, 0 and 0.5 hide the line; the value is
        // truncated, so 250.7 shows as 250 above the localized calories word.
        if (calorie >= 1) {
            autoTitleText.apply {
                isVisible = true
                text = htmlToText("<font color=#E35D5D><b>${product.calories?.toInt()}</b></font><br><b>${languageWords.pages.products["calories"]}</b>")
            }
        } else {
            autoTitleText.isVisible = false
        }

        // Included tax logic
        nameText.apply {
            // The tax note needs includedTax to be exactly true; null hides it.
            isVisible = product.includedTax == true
            text = languageWords.pages.cart["prices_taxed"]
        }

        discountText.apply {
            // The label is the localized remaining-quantity word followed by the raw stock count,
            // for example the word then 7.
            isVisible = !product.hideRemainingQuantity()
            text = "${languageWords.mobileApp.strings["remaining_quantity"]} ${product.quantity}"
        }

        ratingBar.apply {
            // The bar, the numeric rate and the count below all follow hideRatingContainer
            // together.
            isVisible = !product.hideRatingContainer()
            rating = product.rating?.rate ?: 0.0f
        }
        
        brandText.apply {
            isVisible = !product.hideRatingContainer()
            // Locale.ENGLISH keeps a dot separator and Latin digits on any device locale; a rate
            // of 4.5 shows as 4.50, and a missing rating as 0.00.
            text = "%.2f".format(Locale.ENGLISH, product.rating?.rate ?: 0.0f)
        }
        stockText.apply {
            isVisible = !product.hideRatingContainer()
            // A missing count falls back to 0.0f, so it shows as (0.0).
            text = "(${product.rating?.count ?: 0.0f})"
        }


        // The sold label is the localized sold word followed by pluralize's text for the
        // sold-times template and the sold quantity.
        skuText.apply {
            isVisible = !product.hideSoldQuantityView()
            text = "${languageWords.pages.products["sold"]} ${pluralize(
                languageWords.pages.products["sold_times"] as String?,
                product.soldQuantity
            )}"
        }
    }

    // The product details adapter's names for this holder's hooks
    var onItemValueChange: ((String) -> Unit)?
        get() = onItemClick
        set(value) { onItemClick = value }
    /** Writes a new total into the old-price line; the description section calls it. */
    val onTotalValueChange get() = actionHandler
    /**
     * Binding goes entirely through bindProduct.
     */
    fun bind(product: ProductDetails) = bindProduct(product)
}
