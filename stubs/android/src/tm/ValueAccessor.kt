package tm

/**
 * Stands in for a library's internal accessor interface (not public in any served package): reads
 * an int out of a value object.
 */
interface ValueAccessor {
    fun readInt(o: Any?): Int
}
