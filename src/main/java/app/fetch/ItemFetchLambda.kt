package app.fetch

import com.google.gson.o_2

/**
 * Passes pageId and body unchanged to productsService.fetchItem and returns its result.
 */
suspend fun StoreRepository.fetch(pageId: Long, body: o_2) =
    productsService.fetchItem(pageId, body)
