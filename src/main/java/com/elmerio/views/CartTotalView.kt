/*
 * A cart summary panel. It inflates CartSummaryBinding into itself, hands it the stored language
 * words, and routes clicks to callbacks that the host sets. The checkout button calls onAddToCart,
 * the first layout calls onAddCoupon, and its icon calls onRemoveCoupon. The second view delegates
 * to CartTotalActionHandler. setTotal writes the total text. A callback left null turns its click
 * into a no-op.
 */
package com.elmerio.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.search.HiltConstraintLayout
import app.core2.setOnSafeClickListener
import app.databinding.CartSummaryBinding
import app.storage.LanguageWordsStorage
import app.storage.SchemaStorage
import app.storage.SessionStorage
import app.ui3.CartTotalActionHandler

class CartTotalView : HiltConstraintLayout {
    internal var onExchangePoints: (() -> Unit)? = null
    internal var onCancelExchange: (() -> Unit)? = null
    internal var onAddToCart: (() -> Unit)? = null
    internal var onSpecialPrice: (() -> Unit)? = null
    internal var onAddCoupon: (() -> Unit)? = null
    internal var onRemoveCoupon: (() -> Unit)? = null
    val languageWords = LanguageWordsStorage(
        context
    ).getLanguageWords()
    private val appSetting = SchemaStorage(context).getAppSettings()
    /**
     * No code in this class assigns userShared. Reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userShared: SessionStorage
    /**
     * Initializers run in declaration order before init. So languageWords is ready for mWords
     * here, and binding exists before init wires its views.
     */
    private val binding: CartSummaryBinding = CartSummaryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    ).apply {
        this.mWords = this@CartTotalView.languageWords
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 10)

    init {
        // The checkout button's only content is the store's word for it (no binding sets it).
        binding.mSubmitButton.text = languageWords.pages.cart["checkout"]
        binding.mSubmitButton.setOnClickListener {
            onAddToCart?.invoke()
        }
        binding.mFirstLayout.setOnSafeClickListener {
            onAddCoupon?.invoke()
        }
        binding.mFirstIcon.setOnSafeClickListener {
            onRemoveCoupon?.invoke()
        }
        // The request-a-price-quote button asks for a special price (onSpecialPrice).
        binding.mSecondView.setOnSafeClickListener(CartTotalActionHandler(this, 2))

    }

    @SuppressLint("SetTextI18n")
    internal fun setTotal(total: String) {
        // Shows the string exactly as given, with no formatting applied.
        binding.mThirdView.text = total

    }


    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
