package io.sentry;

/**
 * Four ordered levels: NONE, SMALL, MEDIUM, ALWAYS, with ordinals 0 to 3.
 */
public enum b3_2 {
    NONE,
    SMALL,
    MEDIUM,
    ALWAYS
}
