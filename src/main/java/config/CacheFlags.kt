/*
 * A process-wide switch; it is a var, so it can be changed at run time.
 */
package config

/**
 * With [bypassCache] set, every cached entry counts as stale and each request goes to the server.
 */
object CacheFlags {
    var bypassCache: Boolean = false
}
