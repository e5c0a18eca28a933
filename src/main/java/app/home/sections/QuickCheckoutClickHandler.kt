/*
 * Click listener that passes the holder's quick checkout settings to onCheckoutClick, and does
 * nothing when those settings are null.
 */
package app.home.sections

import android.view.View

class QuickCheckoutClickHandler(private val holder: QuickCheckoutHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        val qc = holder.quickCheckout ?: return
        holder.onCheckoutClick?.invoke(qc)
    }
}
