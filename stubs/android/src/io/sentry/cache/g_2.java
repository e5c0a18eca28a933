package io.sentry.cache;

import io.sentry.SentryOptions;

/**
 * Stands in for sentry's PersistingScopeObserver, whose options and store are private.
 */
public final class g_2 {
    public final SentryOptions a;

    public g_2(SentryOptions options) {
        a = options;
    }

    public <T> void k(T entity, String fileName) {
        CacheUtils.store(a, entity, ".scope-cache", fileName);
    }
}
