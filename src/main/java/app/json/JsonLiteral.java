/*
 * Abstract JsonElement for literal values whose serialization goes through JsonLiteralSerializer;
 * subclasses supply getContent.
 */
package app.json;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable(with = JsonLiteralSerializer.class)
public abstract class JsonLiteral extends JsonElement {

    @NotNull
    public static final JsonLiteralCompanion Companion = new JsonLiteralCompanion();
    

    public abstract String getContent();

    /**
     * Returns the content with no quoting or escaping, so printing a literal gives its raw text.
     */
    @Override
    public String toString() {
        return this.getContent();
    }
}
