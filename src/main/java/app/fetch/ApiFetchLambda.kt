/*
 * Forwards a query and page to the repository's products service, always passing 12 as the third
 * argument.
 */
package app.fetch

import com.google.gson.JsonObject

suspend fun apiFetchLambda(repository: StoreRepository, query: String, page: Int) : JsonObject {
    return  repository.productsService.getProducts(query, page, 12)
}
