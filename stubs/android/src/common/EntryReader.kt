package common

/**
 * Stands in for a library style-reading interface (not public) merged into
 * app.ui.shared.AppUtils; only the members AppUtils overrides.
 */
interface EntryReader {
    fun isEntryActive(entry: Any?): Boolean

    fun entryIndex(entry: Any?): Int
}
