/*
 * Share tap action that logs a share_product analytics event on every tap, then, only when the
 * product has a URL, shares that URL as text with the localized share title.
 */
package app.product.details

import android.view.View
import analytics.AnalyticsLogger
import app.core2.shareText
import com.elmerio.models.ProductDetails

class ShareProductClickHandler(private val product: ProductDetails, private val viewHolder: ProductDetailsViewHolder2) : (View) -> Unit {
    override fun invoke(view: View) {
        AnalyticsLogger.logEvent("share_product")
        product.url?.let { productUrl ->
            viewHolder.binding.root.context.let { context ->
                val shareTitle = viewHolder.languageWords.pages.products["share"]
                context.shareText(productUrl, shareTitle)
            }
        }
    }
}
