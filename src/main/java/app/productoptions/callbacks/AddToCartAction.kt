/*
 * Handles a press on the sheet's main button and takes exactly one of four paths, since each path
 * returns before the next check. If the button shows the localized notify label, it opens the
 * notify-me sheet. Otherwise, when isFromCart is false, it updates the existing line's quantity
 * and options. When isFromCart is true and no categoryClickCallback is set, it logs the add and
 * adds the product to the cart. Else it passes the selections to that callback and closes the
 * sheet.
 */
package app.productoptions.callbacks

import analytics.AnalyticsLogger
import app.ralbeza.events.OpenNotifyMeSheet
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.views.OptionsView
import app.databinding.CartTotalsBinding
import java.util.HashMap

class AddToCartAction(
    val fragment: ProductOptionSheetFragment,
) : Function0<Unit> {
    override fun invoke() {
        val fragment = this.fragment
        // The button's current label decides the mode, so OnSelectionChanged, which sets the
        // label, controls this branch. A null binding or totals view makes the left side null,
        // which matches only when the map has no such key.
        if ((fragment.binding as CartTotalsBinding?)?.totalsView?.getBtnText() == (fragment.languageWords.pages.products as HashMap<*, *>)["notify_availability"]) {
            // A product with no features or no availability message sends nothing, but the return
            // below still skips every cart path.
            val availabilityMessage = fragment.product.features
                ?.let { it.availabilityNotify }
            if (availabilityMessage != null) {
                fragment.sendAction(
                    OpenNotifyMeSheet(
                        productId = fragment.product.id,
                        optionId = fragment.productId,
                        notifyMe = availabilityMessage,
                    ),
                    true,
                )
            }
            // Returning here keeps a notify press from also changing the cart.
            return
        }
        // isFromCart false leads to updating the product's quantity rather than adding a new item.
        if (!(fragment.isFromCart)) {
            var options: OptionsView? = null
            // With no options view there is nothing to read, so the press does nothing in this
            // mode.
            if ((fragment.binding as CartTotalsBinding?)?.optionsView != null) {
                val binding = (fragment.binding as CartTotalsBinding?)
                if (binding != null) {
                    options = binding.optionsView
                }
                if (options != null) {
                    // Null product notes are sent as an empty string.
                    fragment.getViewModel().updateProductQuantity(
                        fragment.product.id,
                        options.getQuantity(),
                        fragment.product.notes.orEmpty(),
                        options.getSelectedOptionsList(),
                    )
                }
            }
            return
        }
        // Whether a callback is set decides between adding to the cart directly and handing the
        // result to the caller.
        val handler = fragment.categoryClickCallback
        if (handler == null) {
            if (fragment.binding != null) {
                val optionsView2 = (fragment.binding as CartTotalsBinding?)?.optionsView
                if (optionsView2 != null) {
                    // The analytics event is logged only when the options view exists, just before
                    // the add request.
                    AnalyticsLogger.logAddToCart(
                        fragment.product,
                        fragment.context,
                    )
                    fragment.getViewModel().addProductToCart(
                        fragment.product.id,
                        optionsView2.getQuantity(),
                        optionsView2.getSelectedOptionsList(),
                    )
                }
            }
            return
        }
        // The total may be null and is passed on as is; only the options and quantity are
        // required.
        val selectedOptions = (fragment.binding as CartTotalsBinding?)?.optionsView?.getSelectedOptionsList()
        val quantity = (fragment.binding as CartTotalsBinding?)?.optionsView?.getQuantity()
        val total = (fragment.binding as CartTotalsBinding?)?.totalsView?.getTotal()
        if (selectedOptions == null || quantity == null) {
            return
        }
        handler.invoke(selectedOptions, quantity, total)
        // The sheet is dismissed only after the callback has received the selection.
        fragment.dismiss()
    }
}
