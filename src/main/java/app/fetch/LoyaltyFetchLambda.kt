/*
 * Invoking it sends fetchLatest when forceRefresh is true, else fetch, both with duration, on
 * repository.productsService.
 */
package app.fetch

import com.google.gson.JsonObject

class LoyaltyFetchLambda(
    private val forceRefresh: Boolean,
    private val repository: StoreRepository,
    private val duration: Long
) {
    suspend operator fun invoke(): JsonObject = if (forceRefresh)
        repository.productsService.fetchLatest(duration)
    else
        repository.productsService.fetch(duration)
}
