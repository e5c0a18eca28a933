package app.json.tree

import kotlinx.serialization.json.JsonElement

/** Stands in for kotlinx.serialization's internal AbstractJsonTreeEncoder: its tag stack and putElement. */
interface Collector {
    val names: List<String>
    fun put(key: String, element: JsonElement)
}
