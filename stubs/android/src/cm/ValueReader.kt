package cm

/**
 * Stands in for a library's internal reader interface (not public in any served package): reads
 * a boolean out of a value object.
 */
interface ValueReader {
    fun readBoolean(o: Any?): Boolean
}
