/*
 * Acts as one Function1 whose mode fixes how the argument is read. Mode 0 copies the options
 * view's selected options into a ProductDetails, and mode 1 hands a nullable id to an
 * OptionsViewHandler. Mode 3 logs a Tag and forwards it, and mode 2 and all other modes pass a
 * View to onClick.
 */
package app.productdetails.listeners

import android.view.View
import com.elmerio.models.ProductDetails
import com.elmerio.models.Tag
import analytics.AnalyticsLogger
import app.options.OptionsViewHandler

class ProductDetailsCallbacks(
    val owner: ProductHeaderViewHolder,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val viewModel = p1 as ProductDetails
                // Clearing first makes the cache an exact copy of the current selection rather
                // than an accumulation.
                viewModel.cachedSelectedOptions.clear()
                viewModel.cachedSelectedOptions.addAll(
                    owner.binding.itemOptions.getSelectedOptionsList()
                )
            }
            1 -> {
                // A null id does nothing; toInt keeps only the low 32 bits of the Long.
                val id = p1 as Long?
                id?.let { OptionsViewHandler(owner.binding.itemOptions, 1)(it.toInt()) }
            }
            2 -> onClick(p1 as View)
            3 -> {
                val tag = p1 as Tag
                // The event name is the tag's name, logged with a fixed label before the tag is
                // forwarded.
                AnalyticsLogger.logEvent(
                    tag.name.toString(),
                    "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628"
                )
                owner.onTagSelected?.invoke(tag)
            }
            else -> {
                val v = p1 as View
                onClick(v)
            }
        }
    }

    fun onClick(view: View) {
        when (mode) {
            // Mode 2 retries; every other mode reports a quantity change with false.
            2-> owner.onRetryClick?.invoke()
            else -> owner.onQuantityChanged?.invoke(false)
        }
    }
}
