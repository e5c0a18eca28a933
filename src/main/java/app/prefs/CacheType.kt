/*
 * Lists each cached response with its lifetime in minutes, and the keys derive from the name, so
 * USER gives cache_user_ and cache_time_user.
 */
package app.prefs

/**
 * One entry per cached response. Entries are stored under [prefix] + ids, and the time of the last
 * store under [timestampKey]; an entry older than [maxAgeMinutes] is fetched again.
 */
enum class CacheType(val maxAgeMinutes: Long) {
    STORE(60),
    LOCALIZED_STORE(60),
    STORE_INFO(60),
    SETTINGS(60),
    PRODUCT_DETAILS(5),
    PRODUCT_FAVORITE(5),
    USER(5);

    /**
     * Renaming a constant changes these keys and orphans stored entries.
     */
    val prefix: String get() = "cache_" + name.lowercase() + "_"
    val timestampKey: String get() = "cache_time_" + name.lowercase()
}
