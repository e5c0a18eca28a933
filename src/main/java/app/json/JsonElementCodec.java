/*
 * Combines Decoder and CompositeDecoder and adds getters for a JsonElement and a JsonFormatBase.
 */
package app.json;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public interface JsonElementCodec extends Decoder, CompositeDecoder {
    JsonElement getElement();

    JsonFormatBase getDescriptor();
}
