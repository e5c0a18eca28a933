/*
 * Shows progress toward free shipping in a recycler row. bind fills a progress bar and two labels
 * from the cart total and the FreeShipping data, using localized cart texts and the currency
 * symbol read from default preferences.
 */
package app.checkout

import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.core2.formatPrice
import app.core2.htmlToText
import app.databinding.ProgressBarBinding
import app.storage.LanguageWordsStorage
import viewutils.ViewUtils.primaryColor
import viewutils.ViewUtils.createLayoutParams as recyclerParams
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Price

class FreeShippingViewHolder(val binding: ProgressBarBinding): RecyclerView.ViewHolder(binding.root) {

    internal val words: LanguageWords

    internal val currency: String

    init {
        val context = binding.root.context
        this.words = LanguageWordsStorage(context).getLanguageWords()
        // Falls back to SAR when the preference is missing or null.
        this.currency = PreferenceManager.getDefaultSharedPreferences(context).getString("current_symbol", "SAR") ?: "SAR"
        binding.root.layoutParams = recyclerParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.mProgressBar.setProgressColor(primaryColor())
    }

    fun bind(freeShipping: CartModel.FreeShipping, cartTotal: Price) {
        // Reset first, because the free-shipping branch may have hidden it on an earlier bind of
        // this recycled row.
        binding.mRightLabel.isVisible = true
        // A null hasFreeShipping takes the else branch, like true. In this branch the cart amount
        // and the remaining amount must be non-null, or !! throws.
        if (freeShipping.hasFreeShipping == false) {
            val amount = cartTotal.amount!!
            // The threshold is the cart total plus what remains: for example, 150 in the cart and
            // 50 remaining give 200, which the right label shows.
            val total = freeShipping.remainingToFreeShipping!!.amount!! + amount
            binding.mProgressBar.setProgress((amount / total * 100).toFloat())
            binding.mLeftLabel.text = htmlToText(words.pages.cart["free_shipping_alert"]
                    .replace(":amount", freeShipping.remainingToFreeShipping.formatPrice(currency = currency)))
            binding.mRightLabel.text = formatPrice(total, currency ?: "SAR")
        } else {
            // Without a remaining amount, the right label is hidden.
            freeShipping.remainingToFreeShipping?.let {
                binding.mRightLabel.text = formatPrice(it.amount!!+cartTotal.amount!!, currency)
            } ?: run {
                binding.mRightLabel.isVisible = false
            }
            binding.mLeftLabel.text = words.pages.cart["has_free_shipping"]
            binding.mProgressBar.setProgress(100f)
        }
    }
}
