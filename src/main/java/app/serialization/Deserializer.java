/*
 * Decodes one value from a ValueDecoder and exposes its type descriptor.
 */
package app.serialization;

import descriptor.TypeDescriptor;
import encoding.ValueDecoder;

public interface Deserializer {
    Object deserialize(ValueDecoder decoder);
    TypeDescriptor getDescriptor();
}
