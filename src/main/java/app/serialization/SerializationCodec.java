/*
 * Combines Serializer and Deserializer, whose getDescriptor declarations merge into one method.
 */
package app.serialization;

public interface SerializationCodec extends Serializer, Deserializer {
}
