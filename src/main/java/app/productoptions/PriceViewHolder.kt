/*
 * Holds one cart row's binding and does all its setup once, at creation. It reads the localized
 * words and the stored currency symbol, sizes the row to full width, strikes through the previous
 * price, rounds the image corners by 8dp and sets the quantity caption.
 */
package app.productoptions

import android.graphics.Paint
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartItemBinding2
import app.core2.LayoutSize
import app.storage.LanguageWordsStorage
import viewutils.ViewUtils

class PriceViewHolder(val binding: CartItemBinding2) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * This is read once per holder under "current_symbol" in the default shared preferences, and
     * "SAR" is used both when the key is absent and when the stored value is null.
     */
    val currencySymbol: String

    var onSelect: ((Any?) -> Unit)? = null

    init {
        val words = LanguageWordsStorage(binding.root.context).getLanguageWords()
        currencySymbol =
            PreferenceManager.getDefaultSharedPreferences(binding.root.context)
                .getString("current_symbol", "SAR") ?: "SAR"
        binding.root.layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        // OR-ing keeps the view's existing paint flags and adds only strike-through.
        binding.previousPrice.paintFlags = binding.previousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val radius = ViewUtils.dpToPxFloat(8f)
        binding.productImage.shapeAppearanceModel = binding.productImage.shapeAppearanceModel.withCornerSize(radius)
        // This is null when the products word map has no "quantity" entry.
        binding.quantityText.text = words.pages.products["quantity"]
    }
}
