/*
 * Logs a notify_product analytics event, then requests a product notification that carries only
 * the contact fields that were given.
 */
package app.fetch

import analytics.AnalyticsLogger
import com.google.gson.JsonObject

class NotifyProductSuspend(
    private val repository: StoreRepository,
    private val productId: Long,
    private val countryCode: String,
    private val mobile: String,
    private val email: String,
    private val options: Long,

) {
    suspend operator fun invoke(): JsonObject {
        AnalyticsLogger.logEvent(
            "notify_product"
        )
        return repository.productsService.notifyProduct(
            productId = productId,
            parameters = hashMapOf<String, Any>().apply {
                if (email.isNotEmpty()) {
                    put("email", email)
                }
                if (mobile.isNotEmpty()) {
                    put("mobile", mobile)

                    put("country_code", countryCode)
                }

                if (options != 0L) put("options", options)
            }
        )
    }
}
