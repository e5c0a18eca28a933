// Stands in for kotlinx.serialization's internal SerialDescriptorImpl: its type parameter descriptors.
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

interface DescriptorImpl : SerialDescriptor {
    val typeParameters: Array<SerialDescriptor>
}
