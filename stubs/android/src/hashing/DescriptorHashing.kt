// Stands in for kotlinx.serialization's internal SerialDescriptor.hashCodeImpl.
package hashing

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

object DescriptorHashing {
    /** Hash of the serial name, the type parameters and the elements' names and kinds. */
    @JvmStatic
    fun hashOf(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        result = 31 * result + descriptor.elementDescriptors.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
        result = 31 * result + descriptor.elementDescriptors.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
        return result
    }
}
