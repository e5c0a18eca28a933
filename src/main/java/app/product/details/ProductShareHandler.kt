/*
 * Share click handler for a ProductOptionsHolder. It logs a share_product event. Only when the
 * product has a URL does it pass that URL and the holder's localized share word to shareText.
 */
package app.product.details

import analytics.AnalyticsLogger
import android.view.View
import app.core2.shareText
import com.elmerio.models.ProductDetails

class ProductShareHandler(
    val product: ProductDetails,
    val holder: ProductOptionsHolder,
) : (View) -> Unit {

    override operator fun invoke(view: View) {
        AnalyticsLogger.logEvent("share_product")
        val productUrl = product.url
        if (productUrl != null) {
            val context = holder.binding.root.context;
            val languageWords = holder.languageWords;
            context.shareText(productUrl, languageWords.pages.products["share"] as String?);
        }
    }

}
