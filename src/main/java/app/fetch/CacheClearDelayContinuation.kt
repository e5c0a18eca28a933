/*
 * Fetches one product's details as raw JSON through the repository's productsService.
 */
package app.fetch

import com.google.gson.JsonObject

suspend fun StoreRepository.cacheClearDelayContinuation(id: Long): JsonObject =
    productsService.getProductDetails(id)
