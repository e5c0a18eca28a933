/*
 * Runs a cart service search for the shared cart id and timestamp, sending a body built from page,
 * keyword and filters.
 */
package app.fetch

import com.google.gson.JsonObject

suspend fun SearchRequestBlock(
    repository: ProductRepository,
    timestamp: Long,
    page: Int,
    keyword: String,
    filters: ArrayList<Map<String, Any?>>?
): JsonObject {
    return repository.cartService.search(
        repository.cartIdShared.getCartId(),
        timestamp,
        repository.buildCartItemBody(page, keyword, filters)
    )
}
