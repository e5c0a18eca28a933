/*
 * serializer() returns JsonElementSerializer.INSTANCE on every call rather than building a new
 * serializer.
 */
package app.json;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class JsonElementCompanion {

    @NotNull
    public final KSerializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
