/*
 * Sends a question about one product to the products service and returns the raw JSON reply. The
 * text is wrapped in a one-field map.
 */
package app.fetch

import com.google.gson.JsonObject

class AskTextLambda(
    private val askRepository: StoreRepository,
    private val productId: Long,
    private val askText: String
) {
    suspend operator fun invoke(): JsonObject {
        val payload = HashMap<String, String>().apply {
            // The text goes in as given. No trimming or empty check happens here.
            put("ask_textarea", askText)
        }
        return askRepository.productsService.askProduct(
            id = productId,
            payload = payload
        )
    }
}
