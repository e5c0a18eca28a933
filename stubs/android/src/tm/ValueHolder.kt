package tm

/**
 * Stands in for a library's internal value type (not public in any served package): a value read
 * as a boolean or an int.
 */
interface ValueHolder {
    fun booleanValue(): Boolean

    fun intValue(): Int
}
