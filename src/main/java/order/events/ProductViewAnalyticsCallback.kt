/*
 * When a product is tapped outside the menu theme, this logs a view_item analytics event and then
 * opens that product's details. The event holds whichever of sku, name, regular price and currency
 * are present.
 */
package order.events

import analytics.AnalyticsLogger
import android.os.Bundle
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.AppData
import app.bundles.BundleBuilder

class ProductViewAnalyticsCallback(
    private val fragment: OrderDetailsFragment
) : (Product) -> Unit {

    override fun invoke(product: Product) {
        // Under the menu theme a tap does nothing, with neither the event nor the navigation.
        if (fragment.appData.themeType != AppData.ThemeType.menu) {
            val builder = BundleBuilder(28)
            // Each field goes in only when non-null, so the bundle may be empty.
            product.sku?.let {
                builder.inString("item_id", it)
            }
            product.name?.let {
                builder.inString("item_name", it)
            }
            product.regularPrice?.amount?.let {
                // The amount is converted to Double; for example an amount of 12.5 is stored as
                // 12.5.
                builder.inDouble("price", it.toDouble())
            }
            product.regularPrice?.currency?.let {
                builder.inString("currency", it)
            }
            AnalyticsLogger.firebaseAnalytics.logEvent("view_item", builder.bundle as Bundle)
            fragment.navigateToProductDetails(product, null, false)
        }
    }
}
