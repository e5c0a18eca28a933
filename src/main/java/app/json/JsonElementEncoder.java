package app.json;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Encoder that can also append an already-built JsonElement directly.
 */
public interface JsonElementEncoder extends Encoder, CompositeEncoder {

    /**
     * Appends JSON element given as a parameter to this encoder.
     * @param jsonElement the JsonElement to encode.
     */
    void encodeElement(JsonElement jsonElement);

    JsonFormatBase getDescriptor();

}
