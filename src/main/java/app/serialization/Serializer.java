/*
 * Encodes a value through a ValueEncoder and exposes its type descriptor.
 */
package app.serialization;

import descriptor.TypeDescriptor;
import encoding.ValueEncoder;

public interface Serializer {
    void serialize(ValueEncoder encoder, Object data);
    TypeDescriptor getDescriptor();
}
