/*
 * Runtime-visible annotation naming a codec class, which defaults to SerializationCodec itself.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableWith {
    Class with() default SerializationCodec.class;
}
