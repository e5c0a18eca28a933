package io.sentry.cache;

import io.sentry.SentryOptions;

/**
 * Stands in for sentry's package-private CacheUtils: deletes one cached file.
 */
public final class a_2 {
    public static void a(SentryOptions options, String dirName, String fileName) {
        CacheUtils.delete(options, dirName, fileName);
    }
}
