package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the discriminator readable through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassDiscriminator {

    /** Name of the class discriminator property. */
    String discriminator();
}
