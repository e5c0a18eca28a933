/*
 * Holds named ParameterEntry values in a map; equality and hash follow the map, and iteration
 * yields key-entry pairs.
 */
package app.imageRequest

import kotlin.Pair

class Parameters(val entries: Map<String, ParameterEntry>) : Iterable<Pair<String, ParameterEntry>> {

    /**
     * Returns null both for an absent key and for an entry whose value is null.
     */
    operator fun get(key: String): Any? = entries[key]?.value

    override fun equals(other: Any?) = this === other || other is Parameters && entries == other.entries

    override fun hashCode() = entries.hashCode()

    override fun iterator() = entries.map { (key, value) ->
        key to value
    }.iterator()

    override fun toString() = "Parameters(entries=$entries)"

    companion object {
        val EMPTY = Parameters(emptyMap())
    }
}
