package app.fetch

/**
 * CacheFirstFetcherAlt names the JsonObject token JsonObjectTypeToken; it is the same token as JsonObjectTypeToken1.
 */
typealias JsonObjectTypeToken = JsonObjectTypeToken1
