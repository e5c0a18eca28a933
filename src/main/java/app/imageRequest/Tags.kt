/*
 * Wraps a map of tag values so that equality, hashing and text form follow the map's contents.
 */
package app.imageRequest

internal class Tags(val tags: Map<String, Any?>) {

    override fun equals(other: Any?) = this === other || other is Tags && tags == other.tags

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
