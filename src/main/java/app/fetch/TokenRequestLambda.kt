/*
 * Wraps the token in a one-entry map under "token" and submits it through storeService.
 */
package app.fetch

import com.google.gson.JsonObject

suspend fun requestToken(repository: StoreRepository2, token: String): JsonObject {
    val params = hashMapOf<String, Any>("token" to token)
    return repository.storeService.submitToken(params)
}
