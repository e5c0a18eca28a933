/*
 * Builds namespaced keys by joining a fixed prefix to a key's text, rejecting any key that is not
 * entirely letters and digits.
 */
package app.routing;

import java.util.regex.Pattern;

import app.camera.TextFormatter;

public final class PrefixedKeyBuilder implements KeyBuilder {

    // keys may only consist of letters and digits
    public static final Pattern KEY_PATTERN = Pattern.compile("^[\\p{L}\\p{N}]+$");

    public final String prefix;

    public PrefixedKeyBuilder(String prefix) {
        // The separator is added once here, so the prefix "user" turns buildKey(42) into
        // "user_42", while "a-b" throws.
        this.prefix = prefix.concat("_");
    }

    public final String buildKey(Object key) {
        String keyString = key.toString();
        if (KEY_PATTERN.matcher(keyString).matches()) {
            return prefix + key;
        }
        throw new IllegalArgumentException(TextFormatter.concat("Invalid key: ", keyString));
    }
}
