/*
 * Single shared literal whose content is the unquoted text null. Its serializer comes from a
 * lazily computed value that the static block sets up, so the serializer is created only on first
 * use.
 */
package app.json;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable(with = JsonNullLiteralSerializer.class)
public final class JsonNullLiteral extends JsonLiteral {

    @NotNull
    public static final JsonNullLiteral INSTANCE = new JsonNullLiteral();
    public static final Lazy lazySerializer;

    /** Represents unquoted 'null' string */
    @Override
    public final String getContent() {
        return "null";
    }

    @NotNull
    public final KSerializer serializer() {
        // The lazy value is untyped, so it is cast back to KSerializer on each call.
        return (KSerializer) lazySerializer.getValue();
    }
    
    static {
        // In PUBLICATION mode several threads may run NullLiteralSerializerInit at once, but only
        // the first value stored is kept and returned afterwards.
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, NullLiteralSerializerInit.INSTANCE);
    }
}
