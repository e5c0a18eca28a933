package app.serialization.internal

/** Stands in for kotlinx.serialization's internal ObjectSerializer: its annotations list. */
interface ListHolder {
    val annotations: List<Annotation>
}
