package io.sentry.cache;

import io.sentry.SentryOptions;

/**
 * Stands in for sentry's PersistingOptionsObserver, whose options and store are private.
 */
public final class f_2 {
    public final SentryOptions a;

    public f_2(SentryOptions options) {
        a = options;
    }

    public <T> void c(T entity, String fileName) {
        CacheUtils.store(a, entity, ".options-cache", fileName);
    }
}
