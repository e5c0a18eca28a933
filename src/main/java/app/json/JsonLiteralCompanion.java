/*
 * serializer() returns JsonLiteralSerializer.INSTANCE on every call rather than building a new
 * serializer.
 */
package app.json;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class JsonLiteralCompanion {

    @NotNull
    public final KSerializer serializer() {
        return JsonLiteralSerializer.INSTANCE;
    }
}
