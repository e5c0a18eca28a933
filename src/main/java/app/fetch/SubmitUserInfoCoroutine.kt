/*
 * Builds a request map from the contact fields and product ids, then returns the JsonObject from
 * productsService.submitUserInfo.
 */
package app.fetch

import com.google.gson.JsonObject

suspend fun submitUserInfoCoroutine(
    repository: StoreRepository,
    countryCode: String?,
    phone: String,
    email: String?,
    fullName: String?,
    productIds: ArrayList<Any>?
): JsonObject {
    val service = repository.productsService

    val data = HashMap<String, Any?>().apply {
        // A leading plus is dropped, so "+201234" is sent as "201234".
        put("full_phone", phone.removePrefix("+"))
        put("countryCode", countryCode)
        put("email", email)
        put("full_name", fullName)
        // Null product ids are sent as an empty list.
        put("product_ids", productIds ?: arrayListOf<Any>())
    }

    return service.submitUserInfo(data)

}
