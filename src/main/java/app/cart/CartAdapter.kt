/*
 * Shows a shopping cart as a RecyclerView list, with one row for each ProductDetails in items
 * followed by four fixed trailing positions. getItemViewType picks a view type for each trailing
 * slot: suggestions at items.size, free-shipping progress at items.size + 1 and the coupon at
 * items.size + 3. A slot gets that type only when the data behind it is set; otherwise it gets
 * UNKNOWN, and onCreateViewHolder turns the stored ordinal back into a holder class.
 * onBindViewHolder fills each holder, and for product rows it takes the stock state from
 * availabilityOf. The adapter never calls any notify method, so changes to its lists or fields
 * appear only after the owner refreshes it.
 */
package app.cart

import viewutils.ViewUtils.getColorCompat
import a1.setIconDrawable
import app.ui.loadImage as setImageUrl
import app.compose.AppTextUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.elmerio.aloyayri.R
import com.elmerio.models.CartModel
import com.elmerio.models.PaymentMethodModel
import com.elmerio.models.Price
import com.elmerio.models.ProductDetails

import app.databinding.ProgressBarBinding
import app.databinding.ProductDetailsBaseBinding
import app.databinding.OrderDetailBinding

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

import app.core2.formatPrice
import app.core2.isDateWithinTwoDays
import app.core2.setOnSafeClickListener
import app.core2.parseDateTime
import app.core2.formatDateWithPattern

import app.helpers.ProductOptionViewHolder
import app.helpers.CartRemoveClickListener
import app.helpers.AvailabilityNotifyClickAction
import app.helpers.ProductAvailability
import app.helpers.QuantityEditorActionListener

import app.checkout.CountdownTimer
import app.checkout.CountdownViewHolder
import app.checkout.FreeShippingViewHolder
import app.checkout.PaymentMethodsView
import app.checkout.PaymentMethodsViewHolder

import app.search.AppViewHolder

import app.cart.CartActionListener

/**
 * Holds all cart data and click callbacks as public mutable properties, which the owner sets
 * before or between refreshes.
 */
class CartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Product lines in display order; adapter positions below items.size index straight into this
     * list.
     */
    val items = arrayListOf<ProductDetails>()
    /**
     * Shown only when non-empty, as one row at items.size; the whole list is passed to the view's
     * setData.
     */
    val suggestedProducts = arrayListOf<PaymentMethodModel>()
    /**
     * The progress row appears only when this is set, its hasFreeShipping is non-null and
     * cartTotal is non-null.
     */
    var freeShipping: CartModel.FreeShipping? = null
    var cartTotal: Price? = null
    /**
     * Any non-null value turns the last position, items.size + 3, into the coupon row.
     */
    var coupon: CartModel.Coupon? = null
    /**
     * These callbacks are copied onto each product holder at bind time under the holder's own
     * property names, so replacing one affects only rows bound afterwards.
     */
    var onProductClick: ((Any) -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null
    var onQuantityChange: ((Any) -> Unit)? = null
    var onOptionSelect: ((Any) -> Unit)? = null
    var itemActionListener: CartActionListener? = null
    var onOptionValueChange: ((Any, Any?) -> Unit)? = null
    /**
     * Becomes the coupon holder's onClick, which the delete-coupon view runs on click.
     */
    var onCouponRemove: (() -> Unit)? = null
    var onDetailsClick: ((Any?) -> Unit)? = null
    var onUploadClick: ((Any?) -> Unit)? = null
    /** A line's note icon; the offer icon runs onDetailsClick (the holder's onFileClick). */
    var onNoteClick: ((Any?) -> Unit)? = null

    // Product rows come first, followed by the suggestions, free shipping and coupon sections
    override fun getItemCount(): Int = items.size + 4

    /**
     * The id is the position itself, so an id names a slot in the list, not a particular product.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Example with 3 items: positions 0–2 are ITEM; 3 is SUGGESTIONS if any exist; 4 is
     * DELIVARY_PROGRESS if free shipping and total are set; 5 is always UNKNOWN; 6 is COUPON if a
     * coupon is set. The total matches getItemCount, 3 + 4 = 7.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < items.size) {
            return CartViewType.ITEM.ordinal
        } else if (position == items.size && suggestedProducts.isNotEmpty()) {
            return CartViewType.SUGGESTIONS.ordinal
        }
        // An empty suggestion list falls through here, and position items.size then matches no
        // later test and ends as UNKNOWN.
        if (position == items.size + 1) {
            freeShipping?.let {
                if (it.hasFreeShipping != null && cartTotal != null) {
                    return CartViewType.DELIVARY_PROGRESS.ordinal
                }
            }
        }
        return if (position == items.size + 3 && coupon != null) {
            CartViewType.COUPON.ordinal
        } else {
            CartViewType.UNKNOWN.ordinal
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is an ordinal from getItemViewType, so the values() index is always within
        // range.
        return when (CartViewType.values()[viewType]) {
            CartViewType.UNKNOWN -> {
                // A bare View placeholder fills slots whose section has no data, so the count
                // stays fixed while nothing is drawn.
                AppViewHolder(5, View(parent.context))
            }

            CartViewType.ITEM -> {
                val binder = ProductDetailsBaseBinding.inflate(LayoutInflater.from(parent.context))
                ProductOptionViewHolder(binder)
            }

            CartViewType.SUGGESTIONS -> {
                PaymentMethodsViewHolder(PaymentMethodsView(parent.context))
            }

            CartViewType.COUPON -> {
                val binder = OrderDetailBinding.inflate(LayoutInflater.from(parent.context))
                CountdownViewHolder(binder)
            }

            CartViewType.DELIVARY_PROGRESS -> {
                val binder = ProgressBarBinding.inflate(LayoutInflater.from(parent.context))
                FreeShippingViewHolder(binder)
            }
        }
    }

    /**
     * A line's stock state by its quantities and chosen options (its row's tag, and the cart's
     * sold-out notice), and whether its options are all chosen and in stock.
     */
    fun availabilityOf(item: ProductDetails): Pair<ProductAvailability, Boolean> {
        // Cleared when no option is chosen, when options are chosen but the product has no option
        // list, or when a chosen value is out of stock.
        var ready = true

        val isOutOfStock = when {
            // Unlimited stock skips every option check, so the result is AVAILABLE paired with
            // ready = true.
            item.unlimitedQunatity == true -> {
                ProductAvailability.AVAILABLE
            }

            else -> {
                val hasOptions = !item.options.isNullOrEmpty()

                // The two branches together leave ready false whenever selectedOptions is empty or
                // options is null or empty.
                if (item.selectedOptions.isNotEmpty() && item.options.isNullOrEmpty()) {
                    ready = false
                } else if (item.selectedOptions.isEmpty()) {
                    ready = false
                }

                // Each selected value is checked against the values of every product option, not
                // only its own, so a matching id in any option counts.
                item.selectedOptions.forEach {
                    item.options?.forEach { product ->
                        val nf = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                        // The pattern has no decimal point and no grouping, so the formatter
                        // prints a whole number, for example 42.0 becomes "42" and then 42L;
                        // values that are not numbers become 0L.
                        nf.applyPattern("############")
                        val optionValue = if (it.value is Number) {
                            val id = nf.format(it.value).toLong()
                            id
                        } else 0L

                        val selectedProductOption =
                            product.values?.find { value -> value.id == optionValue }
                        if (selectedProductOption?.isOutOfStock == true) {
                            ready = false
                        }
                    }
                }

                when {
                    // With one unit left, a product without options is LAST_AVAILABLE, while one
                    // with options needs ready too; otherwise it falls through to the later cases.
                    item.availableQuantity == 1 && !hasOptions -> ProductAvailability.LAST_AVAILABLE
                    item.availableQuantity == 1 && hasOptions && ready -> ProductAvailability.LAST_AVAILABLE
                    // Zero stock wins over readiness: with options it is ALL_OPTIONS_OUT_OF_STOCK,
                    // without them OUT_OF_STOCK.
                    item.availableQuantity == 0 -> {
                        when {
                            hasOptions -> ProductAvailability.ALL_OPTIONS_OUT_OF_STOCK
                            else -> ProductAvailability.OUT_OF_STOCK
                        }
                    }

                    // Example: 5 in stock, options present, nothing selected gives ready = false
                    // and OTHER_OPTION_AVAILABLE; the same line without options is AVAILABLE even
                    // though ready is false.
                    hasOptions && !ready -> ProductAvailability.OTHER_OPTION_AVAILABLE
                    else -> {
                        ProductAvailability.AVAILABLE
                    }
                }
            }
        }
        // Callers destructure this as the state and the readiness flag.
        return isOutOfStock to ready
    }

    /**
     * Product positions fill a ProductOptionViewHolder; the trailing positions bind their section
     * only when the same conditions as getItemViewType hold, and return early once one is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < items.size) {
            val item = items[position]

            (holder as? ProductOptionViewHolder)?.apply itemHolder@{
                // The wiring by what fires it: codeView click runs onProductClick, layout click
                // runs onQuantityChange, linearLayout click runs onOptionSelect, quantity changes
                // run onOptionValueChange, iconView2 runs onDetailsClick and sizeView2 runs
                // onUploadClick.
                this.onOptionClick = onProductClick
                this.onEditClick = onDeleteClick
                this.onImageClick = onQuantityChange
                this.onRemoveClick = onOptionSelect
                this.optionPicker = itemActionListener
                this.onQuantityChanged = onOptionValueChange
                this.onFileClick = onDetailsClick
                this.onMapClick = onUploadClick

                binding.icons.setOnClickListener {
                    CartRemoveClickListener(this@itemHolder, item, 0).onClick(it)
                }
                binding.linearLayout.setOnClickListener {
                    onRemoveClick?.invoke(item)
                }
                binding.layout.setOnSafeClickListener {
                    onImageClick?.invoke(item)
                }
                binding.codeView.setOnSafeClickListener {
                    onOptionClick?.invoke(item)
                }

                // True only when item.hideQuantity is exactly false, so both null and true hide
                // the quantity editor.
                val hideQuantity = item.hideQuantity == false
                binding.apply {
                    // The editor shows unless the per-user limit is exactly 1; a null limit gives
                    // a maximum of 99.
                    if (hideQuantity && (item.maxItemsPerUser == null || item.maxItemsPerUser != 1)) {
                        layout2.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE
                        if (item.maxItemsPerUser == 0) {
                            // This writes 99 back into the item itself, so later binds and other
                            // readers of the model see 99 instead of 0.
                            item.maxItemsPerUser = 99
                        }
                        quantityView.maxQuantity = item.maxItemsPerUser ?: 99
                        // A missing quantity is shown as 1.
                        quantityView.quantity = item.quantity ?: 1
                        quantityView.onChangeQuantity = { quantity ->
                            onQuantityChanged?.invoke(item, quantity)
                        }
                        val editText = quantityView.editText
                        editText.setOnEditorActionListener(
                            QuantityEditorActionListener(
                                editText,
                                item,
                                this@itemHolder
                            )
                        )
                    } else {
                        // Each branch sets both states because holders are recycled and would
                        // otherwise keep a previous row's visibility.
                        layout2.visibility = View.GONE
                        divider.visibility = View.GONE
                    }
                }
                val (isOutOfStock, lineReady) = availabilityOf(item)
                // Stored on the holder and read again below, where canShow decides between the
                // notify icon and the feature icons.
                ready = lineReady
                // AVAILABLE maps to an empty text, which is what hides the tag below; every other
                // state builds its label from the holder's word tables.
                val text = when (isOutOfStock) {
                    ProductAvailability.AVAILABLE -> ""
                    ProductAvailability.OUT_OF_STOCK -> languageWords.pages.products["out_of_stock"] as String
                    ProductAvailability.LAST_AVAILABLE -> "${languageWords.common.elements["last"]} ${languageWords.pages.products["product"]} ${AppTextUtils.getWord(languageWords, "available")}"
                    ProductAvailability.OTHER_OPTION_AVAILABLE -> "${AppTextUtils.getWord(languageWords, "available")} ${languageWords.pages.products["options"]} ${languageWords.common.elements["other"]}"
                    ProductAvailability.ALL_OPTIONS_OUT_OF_STOCK -> "${languageWords.pages.cart["item_options"]} ${languageWords.common.elements["ran_out"]}"
                }
                val hasUnavilable = text.isNotEmpty()
                binding.tagView.apply {
                    if (hasUnavilable) {
                        this.visibility = View.VISIBLE
                        this.setTagText(text)
                    } else {
                        this.visibility = View.GONE
                    }
                }
                // Special offer
                val offer = item.hasOffer
                binding.iconView2.apply {
                    if (offer != null) {
                        this.isVisible = offer
                    }
                    setOnSafeClickListener {
                        onFileClick?.invoke(item)
                    }
                }
                val salePrice =
                    item.discountDetails

                val countyCode = currencySymbol

                binding.apply {
                    // Plain pricing needs both no discountDetails and hasSpecialPrice not true;
                    // otherwise the regular price appears as the old price and the current price
                    // turns red.
                    if (salePrice == null && item.hasSpecialPrice != true) {
                        oldPriceView.visibility = View.GONE
                        priceView.setTextColor(
                            getColorCompat(
                                R.color.default_text_color,
                                priceView
                            )
                        )
                    } else {
                        oldPriceView.text = item.regularPrice?.formatPrice(currency = countyCode)
                        priceView.setTextColor(getColorCompat(R.color.red, priceView))
                        oldPriceView.visibility = View.VISIBLE
                    }

                    // This base text is set first so that the discount block below can overwrite
                    // it; the order matters.
                    priceView.text =
                        (if (item.hasSpecialPrice == true) item.salePrice?.formatPrice(
                            currency = countyCode
                        )
                        else item.price?.formatPrice(
                            currency = countyCode
                        ))
                    // Discounted price
                    salePrice?.apply {
                        // A free discount replaces both the price and the discount label with the
                        // word for free.
                        if (isFree == true) {
                            discountView.text = AppTextUtils.getWord(languageWords, "free") as CharSequence?
                            priceView.text =
                                languageWords.pages.checkout["free"] as CharSequence?
                        } else {
                            // The line total is preferred; specialPrice is used only when
                            // itemTotalPrice is null.
                            itemTotalPrice?.let { totalPrice ->
                                discountView.text = totalPrice.formatPrice(currency = countyCode)
                                priceView.text = totalPrice.formatPrice(currency = countyCode)
                            } ?: run {
                                discountView.text = specialPrice?.formatPrice(currency = countyCode)
                                priceView.text = specialPrice?.formatPrice(currency = countyCode)
                            }
                        }
                    }

                    // Without discount details, the sale label shows unit price times the item's
                    // quantity, or 0.0 when no price exists.
                    if (salePrice == null) {
                        discountView.text = formatPrice(
                            item.price?.amount?.times(
                                item.quantity ?: 1
                            ) ?: 0.0, countyCode
                        )

                    }
                    // Options bind after the price views are set.
                    bindOptions(item)


                    // Availability notification, otherwise the optional product features
                    val canShow = ((item.availableQuantity == 0 && item.unlimitedQunatity == false) ||
                            (item.options?.isNotEmpty() == true && !ready)) &&
                            item.features?.availabilityNotify != null

                    // Example: availableQuantity 0 with unlimitedQunatity exactly false and a
                    // notify feature shows the notify icon; a null unlimitedQunatity does not
                    // satisfy the first test.
                    if (canShow) {
                        iconView.visibility = View.VISIBLE
                        sizeView2.visibility = View.GONE
                        sizeView3.visibility = View.GONE
                        val availabilityNotify = item.features?.availabilityNotify
                        if (availabilityNotify != null) {
                            iconView.setOnSafeClickListener(
                                AvailabilityNotifyClickAction(this@itemHolder, item, availabilityNotify)
                            )
                        } else {
                            iconView.setOnClickListener(null)
                        }
                    } else {
                        iconView.visibility = View.GONE
                        // state optional product features
                        root.layoutDirection
                        // Both flags need an exact true; the note and upload icons are set
                        // independently, so either, both or neither may show.
                        val needNote = item.features?.note == true
                        val fileUpload = item.features?.uploadFile == true
                        if (needNote) {
                            sizeView3.visibility = View.VISIBLE
                            sizeView3.setIconDrawable(
                                if (item.notes.isNullOrEmpty()) R.drawable.ic_note else R.drawable.ic_check_for_attachment
                            )
                            sizeView3.setOnSafeClickListener {
                                onNoteClick?.invoke(item)
                            }
                        } else {
                            sizeView3.visibility = View.GONE
                        }
                        // File Upload
                        if (fileUpload) {
                            sizeView2.visibility = View.VISIBLE
                            sizeView2.setIconDrawable(
                                if (item.uploadedFiles?.isNotEmpty() == true) R.drawable.ic_check_for_attachment else R.drawable.ic_add_image
                            )
                            sizeView2.setOnSafeClickListener {
                                onMapClick?.invoke(item)
                            }
                        } else {
                            sizeView2.visibility = View.GONE
                        }
                    }

                    image.setImageUrl(item.image)
                    salePriceView.text = item.name

                    // The view shown here is the one whose click runs onOptionClick, so that
                    // action is only reachable for lines with consisted products.
                    codeView.visibility =
                        if (item.consistedProducts?.isNotEmpty() == true) View.VISIBLE else View.GONE

                    statusView.apply {
                        val weightLabel = item.weightLabel
                        // A null weightLabel hides the row; otherwise it shows the localized
                        // weight word, a colon and the label.
                        if (weightLabel != null) {
                            this.visibility = View.VISIBLE
                            this.text =
                                languageWords.pages.products["weight"].toString() + ": " + weightLabel
                        } else {
                            this.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            if (position == items.size) {
                // Returning after the suggestions bind keeps the later position checks from
                // running for this slot.
                if (suggestedProducts.isNotEmpty()) {
                    (holder as? PaymentMethodsViewHolder)?.let {
                        it.theView.setData(suggestedProducts)

                    }
                    return
                }

            }
            if (position == items.size + 1) {
                freeShipping?.let {
                    // The bang on cartTotal follows the null check just above it.
                    if (it.hasFreeShipping != null && cartTotal != null) {
                        (holder as? FreeShippingViewHolder)?.bind(it, cartTotal!!)
                        return
                    }
                }

            }
            if (position == items.size + 2) {
                freeShipping?.let {
                    if (it.hasFreeShipping != null && cartTotal != null) {
                        (holder as? FreeShippingViewHolder)?.bind(it, cartTotal!!)
                        return
                    }
                }

            }
            if (position == items.size + 3) {
                // When coupon is null, nothing binds and the holder keeps whatever it showed
                // before.
                coupon?.let {
                    (holder as? CountdownViewHolder)?.apply couponHolder@{
                        // The click handler reads onClick when the click happens, so it runs
                        // whatever this holder was last given.
                        this.onClick = onCouponRemove
                        binding.apply {
                            priceLabel.text = it.name
                            val text = words.pages.cart["delete_coupon"] as String
                            iconText.setTitle(text)
                            iconText.setOnSafeClickListener {
                                onClick?.invoke()
                            }
                            // A percentage shows the amount followed by %, FREE_SHIPPING shows the
                            // value with the formatter's currency symbol, a null type hides the
                            // label, and other types leave it as it was.
                            when (it.type) {
                                CartModel.CouponType.PERCENTAGE -> {
                                    shippingLabel.text = "${it.amount}%"
                                }

                                CartModel.CouponType.FREE_SHIPPING -> {
                                    shippingLabel.text = "${it.value} ${formatter.currentSymbol}"
                                }

                                null -> {
                                    shippingLabel.visibility = View.GONE
                                }

                                else -> {}
                            }
                            val expiryDate = it.expiryDate
                            if (expiryDate != null) {
                                // Near expiry, the date label is swapped for the countdown layout;
                                // a later expiry shows the date instead.
                                if (expiryDate.isDateWithinTwoDays()) {
                                    categoryLabel.visibility = View.GONE
                                    layout.visibility = View.VISIBLE

                                    val calendar = Calendar.getInstance()
                                    // parseDateTime returns a nullable date, and the bang throws
                                    // when it yields null for this string.
                                    calendar.time = expiryDate.parseDateTime()!!
                                    val getFinalTimer = calendar.timeInMillis

                                    // A timer is created only when the holder has none, so a
                                    // holder keeps its first timer across later binds.
                                    if (timer == null) {
                                        // The countdown receives the expiry in epoch milliseconds,
                                        // the current time and this holder.
                                        timer = CountdownTimer(
                                            getFinalTimer,
                                            System.currentTimeMillis(),
                                            this@couponHolder
                                        )
                                        timer?.start()
                                    }
                                } else {
                                    // The date is formatted as day/month/year; if parsing fails,
                                    // the template prints null after the label.
                                    categoryLabel.text =
                                        "${words.common.elements["expiry_date"]} ${
                                            expiryDate.parseDateTime()
                                                ?.let { date -> date.formatDateWithPattern("dd/MM/yyyy") }
                                        }"
                                    categoryLabel.visibility = View.VISIBLE
                                    layout.visibility = View.GONE
                                }
                            } else {
                                categoryLabel.visibility = View.GONE
                                layout.visibility = View.GONE
                            }
                            // Example: usageTimes 2 with usageLimit 5 shows ":2/5"; without a
                            // limit it shows only ":2".
                            if (it.usageLimit != null) {
                                tagView.setTagText("${words.common.elements["number_of_times_used"]} :${it.usageTimes}/${it.usageLimit}")
                            } else {
                                tagView.setTagText("${words.common.elements["number_of_times_used"]} :${it.usageTimes}")
                            }
                        }

                    }
                }

            }
        }
    }

}
