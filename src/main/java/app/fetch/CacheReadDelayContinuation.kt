/*
 * Fetches one order's details as raw JSON through the repository's ordersService.
 */
package app.fetch

import com.google.gson.JsonObject

suspend fun OrderDetailsRepository.cacheReadDelayContinuation(id: Long): JsonObject =
    ordersService.getOrderDetails(id)
