/*
 * Turns one holder's UI events into calls on that holder's hooks or its options view. The action
 * code, fixed at construction, decides both what the untyped argument must be cast to and which
 * hook receives it. Codes 2, 3 and 5 expect the clicked View and go through onViewClick.
 */
package app.productdetails.listeners

import app.options.OptionsViewHandler
import analytics.AnalyticsLogger
import android.view.View
import com.elmerio.models.ProductDetails
import com.elmerio.models.Tag

// action picks which of the holder's single-argument callbacks this instance runs
class ProductActionHandler(
    val holder: ProductDetailsViewHolder,
    val action: Int,
) : (Any?) -> Unit {

    /**
     * Code 2 fires onSignClick and 3 fires onBackClick. Any other code, which from invoke is only
     * 5, fires onPriceChanged with false. An unset hook makes the click a no-op.
     */
    fun onViewClick(view: View) {
        when (action) {
            2 -> {
                holder.onSignClick?.invoke()
            }

            3 -> {
                holder.onBackClick?.invoke()
            }

            else -> {
                holder.onPriceChanged?.invoke(false)
            }
        }
    }

    override fun invoke(data: Any?) {
        when (action) {
            0 -> {
                val details = data as ProductDetails
                // Clearing first makes the cached list mirror the current selection instead of
                // growing across calls.
                details.cachedSelectedOptions.clear()
                details.cachedSelectedOptions.addAll(holder.binding.options.getSelectedOptionsList())
            }

            1 -> {
                (data as Long?)?.let {
                    // A null value does nothing, and toInt keeps only the low 32 bits of the Long.
                    OptionsViewHandler(holder.binding.options, 1)(it.toInt())
                }
            }

            2, 3, 5 -> {
                onViewClick(data as View)
            }

            4 -> {
                holder.onRetryClick?.invoke(data as String)
            }

            else -> {
                // Any code outside 0 to 5 expects a Tag. The tag's name is logged before
                // onAddressClick (onCategoryClick) gets the tag.
                val tag = data as Tag
                AnalyticsLogger.logEvent(
                    tag.name.toString(),
                    "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628"
                )
                holder.onAddressClick?.invoke(tag)
            }
        }
    }

}
