package io

/** List helpers the adapters call. */
object CollectionUtils {
    /** Removes, in place, every item of [list] that [predicate] accepts; true if any went. */
    @JvmStatic
    fun <T> removeAll(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)
}
