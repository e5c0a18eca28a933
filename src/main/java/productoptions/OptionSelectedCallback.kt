/*
 * Adapter between the option sheet's two-argument callback and the holder's click handler.
 */
package productoptions

import android.view.View
import app.productoptions.OptionValueViewHolder

/**
 * Passes a value picked in the select-option sheet back to the option's cell: the sheet reports
 * the tapped check box, whose id is the value id, and the cell updates its selection from it.
 */
class OptionSelectedCallback(private val holder: OptionValueViewHolder) : (Any?, Any?) -> Unit {
    override fun invoke(view: Any?, option: Any?) {
        // The first argument must be a View or null; anything else throws here.
        holder.onClick(view as View?)
    }
}
