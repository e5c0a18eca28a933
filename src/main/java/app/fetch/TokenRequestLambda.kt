package app.fetch

/**
 * The token is sent as the only entry, keyed "token", in the map.
 */
suspend fun requestToken(repository: StoreRepository2, token: String): Any? {
    val params = hashMapOf<String, Any>("token" to token)
    return repository.storeService.submitToken(params)
}
