package app.serialization

import kotlin.reflect.KClass

/** Stands in for kotlinx.serialization's PolymorphicSerializer, whose annotations list is private. */
interface PolymorphicCodec {
    val baseClass: KClass<*>
    val annotations: List<Annotation>
}
