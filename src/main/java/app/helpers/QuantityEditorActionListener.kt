/*
 * Handles the done action of the quantity field on a cart product card. It hides the keyboard,
 * clears the field's focus, copies the count from the holder's quantity view into the product, and
 * reports the id, notes, quantity and normalized options through optionPicker.
 */
package app.helpers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.core2.normalizeSelectedOptions
import viewutils.ViewUtils
import com.elmerio.models.ProductDetails
import com.elmerio.views.widgets.ElmerioCounterEditText

/** Typing a quantity and pressing "done" stores the new count and reports it through `optionPicker`. */
class QuantityEditorActionListener(
    private val counterEdit: ElmerioCounterEditText,
    private val product: ProductDetails,
    private val parentHandler: ProductOptionViewHolder
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(counterEdit)
            // Turning focusability off and back on drops the current focus while leaving the field
            // editable on the next tap.
            counterEdit.isFocusableInTouchMode = false
            counterEdit.isFocusable = false
            counterEdit.isFocusableInTouchMode = true
            counterEdit.isFocusable = true
            product.quantity = parentHandler.binding.quantityView.quantity
            parentHandler.optionPicker?.invoke(
                product.id,
                product.notes ?: "",
                product.quantity ?: 1,
                normalizeSelectedOptions(product.copySelectedOption(product.selectedOptions),
                    product.options ?: arrayListOf())
            )
        }
        // Returning false for every action leaves it unconsumed, so the default editor handling
        // still runs.
        return false
    }
}
