/*
 * Abstract base of the JSON element types here; its annotation routes serialization to
 * JsonElementSerializer, and Companion exposes that serializer.
 */
package app.json;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable(with = JsonElementSerializer.class)
public abstract class JsonElement {

    @NotNull
    public static final JsonElementCompanion Companion = new JsonElementCompanion();

    public JsonElement() {
    }
}
