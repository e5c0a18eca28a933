package app.cart

import a1.getColorCompat
import a1.getLabel
import a1.setIconDrawable
import a1.setImageUrl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.elmerio.aloyayri.R
import com.elmerio.models.CartModel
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
import app.core2.DateUtils

import app.helpers.ProductOptionViewHolder
import app.helpers.AvailabilityNotifyClickAction
import app.helpers.ProductAvailability
import app.helpers.QuantityEditorActionListener

import app.checkout.CountdownTimer
import app.checkout.CountdownViewHolder
import app.checkout.FreeShippingViewHolder
import app.checkout.PaymentMethodsView
import app.checkout.PaymentMethodsViewHolder

import app.search.AppViewHolder

import uo.CartActionListener

class CartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<ProductDetails>()
    val suggestedProducts = arrayListOf<Any>()
    var freeShipping: CartModel.FreeShipping? = null
    var cartTotal: Price? = null
    var coupon: CartModel.Coupon? = null
    var onProductClick: ((Any) -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null
    var onQuantityChange: ((Any) -> Unit)? = null
    var onOptionSelect: ((Any) -> Unit)? = null
    var itemActionListener: CartActionListener? = null
    var onOptionValueChange: ((Any, Int) -> Unit)? = null
    var onCouponRemove: (() -> Unit)? = null
    var onDetailsClick: ((Any) -> Unit)? = null
    var onUploadClick: ((Any) -> Unit)? = null

    // Product rows come first, followed by the suggestions, free shipping and coupon sections
    override fun getItemCount(): Int = items.size + 4

    /**
     * Ids are positions, so they stay stable only while rows are not inserted or moved; any
     * reorder of items changes every following id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Positions at or past items.size map to fixed slots: items.size is suggestions, +1 is the
     * delivery progress, +3 is the coupon. Slot +2 always returns UNKNOWN here, even when free
     * shipping data exists.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < items.size) {
            return CartViewType.ITEM.ordinal
        } else if (position == items.size && suggestedProducts.isNotEmpty()) {
            return CartViewType.SUGGESTIONS.ordinal
        }
        // Delivery progress needs both a non-null hasFreeShipping and a cart total; if either is
        // missing the slot falls through to UNKNOWN.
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
        // The view type is an enum ordinal, so reordering CartViewType entries changes which
        // holder each stored type creates.
        return when (CartViewType.values()[viewType]) {
            CartViewType.UNKNOWN -> {
                // UNKNOWN slots get an empty plain View so the fixed trailing positions still have
                // a holder.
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < items.size) {
            val item = items[position]

            (holder as? ProductOptionViewHolder)?.apply itemHolder@{
                // The holder's callback names do not match the adapter's: each holder field is
                // wired to a differently named adapter callback, and the click listeners below
                // invoke the holder fields.
                this.onOptionClick = onProductClick
                this.onEditClick = onDeleteClick
                this.onImageClick = onQuantityChange
                this.onRemoveClick = onOptionSelect
                this.optionPicker = itemActionListener
                this.onQuantityChanged = onOptionValueChange
                this.onFileClick = onDetailsClick
                this.onMapClick = onUploadClick

                binding.icons.setOnClickListener {
                    onEditClick?.invoke()
                }
                binding.linearLayout.setOnClickListener {
                    onRemoveClick?.invoke(item)
                }
                binding.containerProductInfo.setOnSafeClickListener {
                    onImageClick?.invoke(item)
                }
                binding.tvProductGroup.setOnSafeClickListener {
                    onOptionClick?.invoke(item)
                }

                // Despite its name, this flag is true when hideQuantity is explicitly false,
                // meaning the quantity editor should be shown; a null hideQuantity hides it.
                val hideQuantity = item.hideQuantity == false
                binding.apply {
                    // A per-user limit of exactly 1 hides the quantity editor, since the quantity
                    // cannot change.
                    if (hideQuantity && (item.maxItemsPerUser == null || item.maxItemsPerUser != 1)) {
                        quantityAndTotalContainer.visibility = View.VISIBLE
                        lineGray.visibility = View.VISIBLE
                        // A stored limit of 0 is rewritten to 99 on the model itself, so it
                        // persists after this bind. Null also falls back to 99 on the next line.
                        if (item.maxItemsPerUser == 0) {
                            item.maxItemsPerUser = 99
                        }
                        quantityView.maxQuantity = item.maxItemsPerUser ?: 99
                        quantityView.quantity = item.quantity ?: 1
                        quantityView.onChangeQuantity = { view, quantity, isPlusClicked ->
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
                        quantityAndTotalContainer.visibility = View.GONE
                        lineGray.visibility = View.GONE
                    }
                }
                // ready starts true and is cleared below when options are missing, unselected or
                // the selected value is out of stock; it later drives both the availability tag
                // and the notify button.
                ready = true

                // Unlimited stock skips all option checks, so ready stays true and the product is
                // always AVAILABLE.
                val isOutOfStock = when {
                    item.unlimitedQunatity == true -> {
                        ProductAvailability.AVAILABLE
                    }

                    else -> {
                        val hasOptions = !item.options.isNullOrEmpty()

                        // Selected options with no option list, or no selections at all, both mark
                        // the item as not ready.
                        if (item.selectedOptions.isNotEmpty() && item.options.isNullOrEmpty()) {
                            ready = false
                        } else if (item.selectedOptions.isEmpty()) {
                            ready = false
                        }

                        item.selectedOptions.forEach {
                            item.options?.forEach { product ->
                                val nf = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                                nf.applyPattern("############")
                                val optionValue = if (it.value is Number) {
                                    val id = nf.format(it.value).toLong()
                                    id
                                } else 0L

                                val selectedProductOption =
                                    product.values?.find { value -> value.id == optionValue }
                                // Every option list is searched for each selected value, so an
                                // out-of-stock match in any option marks the item not ready.
                                if (selectedProductOption?.isOutOfStock == true) {
                                    ready = false
                                }
                            }
                        }

                        when {
                            // Order matters: the quantity checks run before the options check, so
                            // a stock of 1 with options that are not ready skips LAST_AVAILABLE
                            // and ends in OTHER_OPTION_AVAILABLE.
                            item.availableQuantity == 1 && !hasOptions -> ProductAvailability.LAST_AVAILABLE
                            item.availableQuantity == 1 && hasOptions && ready -> ProductAvailability.LAST_AVAILABLE
                            item.availableQuantity == 0 -> {
                                when {
                                    hasOptions -> ProductAvailability.ALL_OPTIONS_OUT_OF_STOCK
                                    else -> ProductAvailability.OUT_OF_STOCK
                                }
                            }

                            hasOptions && !ready -> ProductAvailability.OTHER_OPTION_AVAILABLE
                            else -> {
                                ProductAvailability.AVAILABLE
                            }
                        }
                    }
                }
                // AVAILABLE maps to an empty string, and that empty text is what hides the tag
                // below.
                val text = when (isOutOfStock) {
                    ProductAvailability.AVAILABLE -> ""
                    ProductAvailability.OUT_OF_STOCK -> lang.pages.products["out_of_stock"] as String
                    ProductAvailability.LAST_AVAILABLE -> "${lang.common.elements["last"]} ${lang.pages.products["product"]} ${lang.getLabel("available")}"
                    ProductAvailability.OTHER_OPTION_AVAILABLE -> "${lang.getLabel("available")} ${lang.pages.products["options"]} ${lang.common.elements["other"]}"
                    ProductAvailability.ALL_OPTIONS_OUT_OF_STOCK -> "${lang.pages.cart["item_options"]} ${lang.common.elements["ran_out"]}"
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
                binding.tvSpecialOffer.apply {
                    // A null hasOffer leaves the visibility as it was, which a recycled view may
                    // carry over from another item.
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
                    // With neither a discount nor a special price, the struck-out price is hidden
                    // and the main price uses the default color; otherwise the regular price is
                    // shown as the previous price and the main price turns red.
                    if (salePrice == null && item.hasSpecialPrice != true) {
                        tvPreviousPrice.visibility = View.GONE
                        oldPriceView.setTextColor(
                            getColorCompat(
                                R.color.default_text_color,
                                oldPriceView
                            )
                        )
                    } else {
                        tvPreviousPrice.text = item.regularPrice?.formatPrice(currency = countyCode)
                        oldPriceView.setTextColor(getColorCompat(R.color.red, oldPriceView))
                        tvPreviousPrice.visibility = View.VISIBLE
                    }

                    oldPriceView.text =
                        (if (item.hasSpecialPrice == true) item.salePrice?.formatPrice(
                            currency = countyCode
                        )
                        else item.price?.formatPrice(
                            currency = countyCode
                        ))
                    // Discounted price
                    salePrice?.apply {
                        // A free discount overrides both price labels with the free text.
                        if (isFree == true) {
                            salePriceView.text = lang.getLabel("free") as CharSequence?
                            oldPriceView.text =
                                lang.pages.checkout["free"] as CharSequence?
                        } else {
                            // The item total is preferred; the special price is used only when no
                            // total exists.
                            itemTotalPrice?.let { totalPrice ->
                                salePriceView.text = totalPrice.formatPrice(currency = countyCode)
                                oldPriceView.text = totalPrice.formatPrice(currency = countyCode)
                            } ?: run {
                                salePriceView.text = specialPrice?.formatPrice(currency = countyCode)
                                oldPriceView.text = specialPrice?.formatPrice(currency = countyCode)
                            }
                        }
                    }

                    // Without discount details, the sale label shows unit price times the current
                    // editor quantity, or 0.0 when no price exists.
                    if (salePrice == null) {
                        salePriceView.text = formatPrice(
                            item.price?.amount?.times(
                                quantityView.quantity
                            ) ?: 0.0, countyCode
                        )

                    }
                    bindOptions(item)


                    // Availability notification, otherwise the optional product features
                    val canShow = ((item.availableQuantity == 0 && item.unlimitedQunatity == false) ||
                            (item.options?.isNotEmpty() == true && !ready)) &&
                            item.features?.availabilityNotify != null

                    if (canShow) {
                        tvNotifyMe.visibility = View.VISIBLE
                        tvUploadImage.visibility = View.GONE
                        tvWriteNote.visibility = View.GONE
                        val availabilityNotify = item.features?.availabilityNotify
                        if (availabilityNotify != null) {
                            tvNotifyMe.setOnSafeClickListener(
                                AvailabilityNotifyClickAction(this@itemHolder, item, availabilityNotify)
                            )
                        } else {
                            // The listener is cleared so a recycled view does not keep another
                            // item's notify action.
                            tvNotifyMe.setOnClickListener(null)
                        }
                    } else {
                        tvNotifyMe.visibility = View.GONE
                        // state optional product features
                        root.layoutDirection
                        val needNote = item.features?.note == true
                        val fileUpload = item.features?.uploadFile == true
                        if (needNote) {
                            tvWriteNote.visibility = View.VISIBLE
                            tvWriteNote.setIconDrawable(
                                if (item.notes.isNullOrEmpty()) R.drawable.ic_note else R.drawable.ic_check_for_attachment
                            )
                            tvWriteNote.setOnSafeClickListener {
                                onFileClick?.invoke(item)
                            }
                        } else {
                            tvWriteNote.visibility = View.GONE
                        }
                        // File Upload
                        if (fileUpload) {
                            tvUploadImage.visibility = View.VISIBLE
                            tvUploadImage.setIconDrawable(
                                if (item.uploadedFiles?.isNotEmpty() == true) R.drawable.ic_check_for_attachment else R.drawable.ic_add_image
                            )
                            tvUploadImage.setOnSafeClickListener {
                                onMapClick?.invoke(item)
                            }
                        } else {
                            tvUploadImage.visibility = View.GONE
                        }
                    }

                    ivProduct.setImageUrl(item.image)
                    name.text = item.name

                    tvProductGroup.visibility =
                        if (item.consistedProducts?.isNotEmpty() == true) View.VISIBLE else View.GONE

                    tvWeight.apply {
                        val weightLabel = item.weightLabel
                        if (weightLabel != null) {
                            this.visibility = View.VISIBLE
                            this.text =
                                lang.pages.products["weight"].toString() + ": " + weightLabel
                        } else {
                            this.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            // Each trailing slot returns after binding; when its data is absent, binding falls
            // through and the UNKNOWN holder is left untouched.
            if (position == items.size) {
                if (suggestedProducts.isNotEmpty()) {
                    (holder as? PaymentMethodsViewHolder)?.let {
                        it.view?.setData(suggestedProducts)

                    }
                    return
                }

            }
            if (position == items.size + 1) {
                freeShipping?.let {
                    if (it.hasFreeShipping != null && cartTotal != null) {
                        (holder as? FreeShippingViewHolder)?.bind(it, cartTotal!!)
                        return
                    }
                }

            }
            // This slot binds free shipping too, but getItemViewType never gives it a
            // FreeShippingViewHolder, so the cast yields null and nothing is bound.
            if (position == items.size + 2) {
                freeShipping?.let {
                    if (it.hasFreeShipping != null && cartTotal != null) {
                        (holder as? FreeShippingViewHolder)?.bind(it, cartTotal!!)
                        return
                    }
                }

            }
            if (position == items.size + 3) {
                coupon?.let {
                    (holder as? CountdownViewHolder)?.apply couponHolder@{
                        this.onClick = onCouponRemove
                        binding.apply {
                            priceLabel.text = it.name
                            val text = lang.pages.cart["delete_coupon"] as String
                            btnRemoveCoupon.setTitle(text)
                            btnRemoveCoupon.setOnSafeClickListener {
                                onClick?.invoke()
                            }
                            // PERCENTAGE shows the amount with a percent sign, FREE_SHIPPING shows
                            // the value with the currency symbol, and a null type hides the
                            // discount field.
                            when (it.type) {
                                CartModel.CouponType.PERCENTAGE -> {
                                    tvDiscountValue.text = "${it.amount}%"
                                }

                                CartModel.CouponType.FREE_SHIPPING -> {
                                    tvDiscountValue.text = "${it.value} ${formatter.currencySymbol()}"
                                }

                                null -> {
                                    tvDiscountValue.visibility = View.GONE
                                }

                                else -> {}
                            }
                            val expiryDate = it.expiryDate
                            if (expiryDate != null) {
                                // Expiry within two days shows a live countdown in place of the
                                // formatted date. The parse result is force-unwrapped, so a date
                                // that fails to parse throws here.
                                if (expiryDate.isDateWithinTwoDays()) {
                                    tvExpiryDate.visibility = View.GONE
                                    counterContainer.visibility = View.VISIBLE

                                    val calendar = Calendar.getInstance()
                                    calendar.time = DateUtils.parseDateTime(expiryDate)!!
                                    val getFinalTimer = calendar.timeInMillis

                                    // A timer is created only once per holder, so rebinding does
                                    // not start a second countdown; an existing timer keeps its
                                    // original end time.
                                    if (timer == null) {
                                        timer = CountdownTimer(
                                            getFinalTimer,
                                            System.currentTimeMillis(),
                                            this@couponHolder
                                        )
                                        timer?.start()
                                    }
                                } else {
                                    tvExpiryDate.text =
                                        "${lang.common.elements["expiry_date"]} ${
                                            DateUtils.parseDateTime(expiryDate)
                                                ?.let { date -> DateUtils.formatDateWithPattern("dd/MM/yyyy", date) }
                                        }"
                                    tvExpiryDate.visibility = View.VISIBLE
                                    counterContainer.visibility = View.GONE
                                }
                            } else {
                                tvExpiryDate.visibility = View.GONE
                                counterContainer.visibility = View.GONE
                            }
                            // Usage shows as used/limit when a limit exists, otherwise just the
                            // used count.
                            if (it.usageLimit != null) {
                                tagView.setTagText("${lang.common.elements["number_of_times_used"]} :${it.usageTimes}/${it.usageLimit}")
                            } else {
                                tagView.setTagText("${lang.common.elements["number_of_times_used"]} :${it.usageTimes}")
                            }
                        }

                    }
                }

            }
        }
    }

}
