/*
 * A horizontal cart footer. It inflates CartFooterBinding into itself, gives the binding the
 * stored language words, and exposes the total, the add button's text and loading state, and the
 * coupon labels. Clicks on the add button, the have-coupon view and the delete-coupon view call
 * onAddToCart, onAddCoupon and onRemoveCoupon. A null callback makes its click a no-op.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core2.setOnSafeClickListener
import app.databinding.CartFooterBinding
import app.storage.LanguageWordsStorage
import app.storage.SchemaStorage

class CartTotalViewHorizontal : ConstraintLayout {
    internal var onAddToCart: (() -> Unit)? = null
    internal var onAddCoupon: (() -> Unit)? = null
    internal var onRemoveCoupon: (() -> Unit)? = null
    private val binding: CartFooterBinding = CartFooterBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    ).apply {
        this.languageWords = LanguageWordsStorage(
            context
        ).getLanguageWords()
        val appSetting = SchemaStorage(context).getAppSettings()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun getTotal(): String {
        // Returns the text currently shown, which is whatever setTotal last wrote or the layout's
        // initial text.
        return binding.cartTotalView.text.toString()
    }

    internal fun setTotal(total: String) {

        binding.cartTotalView.setText(total)
    }

    internal fun setBtnText(text: String?) {
        // A null text clears the label instead of failing.
        binding.addCartButton.text = text.orEmpty()
    }

    internal fun getBtnText() = binding.addCartButton.text

    internal fun setCouponText(title: String?) {
        // A null title is shown as an empty string.
        binding.getCouponView.setText(title ?: "")
    }

    internal fun setRemoveCouponText(text: String) {
        binding.deleteCouponView.setTitle(text)
    }

    /** Shows or hides the add button's progress; the button is enabled again when loading ends. */
    internal fun setLoading(isLoading: Boolean) {
        binding.addCartButton.setLoading(isLoading, true)
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }

    /**
     * This block appears last in the class, but it still runs after binding's initializer, because
     * that initializer comes earlier in the source. The views therefore exist when the listeners
     * are attached.
     */
    init {
        binding.addCartButton.setOnClickListener {
            onAddToCart?.invoke()
        }
        binding.haveCouponView.setOnSafeClickListener {
            onAddCoupon?.invoke()
        }
        binding.deleteCouponView.setOnSafeClickListener {
            onRemoveCoupon?.invoke()
        }
    }

}
