package common

/**
 * Stands in for the library entry read through [EntryReader] (not public); only the members
 * AppUtils calls.
 */
interface Entry {
    fun isActive(): Boolean

    fun getIndex(): Int
}
