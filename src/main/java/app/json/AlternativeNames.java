package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the names readable through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AlternativeNames {

    /** Alternative names accepted for a property. */
    String[] names();
}
