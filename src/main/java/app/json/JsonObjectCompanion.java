package app.json;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class JsonObjectCompanion {

    @NotNull
    public final KSerializer serializer() {
        // Always returns the shared JsonObjectSerializer instance.
        return JsonObjectSerializer.INSTANCE;
    }
}
