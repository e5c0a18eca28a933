package resolver

/**
 * Stands in for Compose's lazy-layout key/index map, which the library keeps internal: the key at
 * an index and the index of a key.
 */
interface Resolver {
    fun getKey(index: Int): Any?

    fun getIndex(key: Any): Int
}
