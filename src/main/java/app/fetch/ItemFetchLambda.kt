/*
 * Extension on StoreRepository that passes the page id and body to productsService.fetchItem.
 */
package app.fetch

import com.google.gson.JsonObject

suspend fun StoreRepository.fetch(pageId: Long, body: JsonObject) =
    productsService.fetchItem(pageId, body)
