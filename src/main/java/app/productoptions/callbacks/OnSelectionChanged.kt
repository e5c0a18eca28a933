/*
 * Reacts to a change in the option selection by storing the second argument as fragment.productId
 * and setting the main button. A finished selection lets the fragment choose the text. Otherwise
 * the button shows the localized notify label, which AddToCartAction then treats as a request for
 * the notify-me sheet.
 */
package app.productoptions.callbacks

import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.views.CartTotalViewHorizontal
import app.databinding.CartTotalsBinding

class OnSelectionChanged(
    val fragment: ProductOptionSheetFragment,
    val optionsView: OptionsView,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?) {
        // A null flag is handled like false and shows the notify label.
        val isFinished = p0 as Boolean?
        val quantityId = p1 as Long?
        val quantityId2 = quantityId?.toLong() ?: 0L
        val fragment = this.fragment
        fragment.productId = quantityId2
        if (isFinished == true) {
            fragment.updateButtonText()
        } else {
            val binding = fragment.binding as CartTotalsBinding?
            if (binding != null) {
                var totalsView: CartTotalViewHorizontal? = binding.totalsView
                if (totalsView != null) {
                    totalsView.setBtnText(
                        (this.optionsView.languageWords.pages.products as HashMap<*, *>)["notify_availability"] as String?)
                }
            }
        }
    }
}
