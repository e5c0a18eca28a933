package app.reflect.stub;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import reflection.DrawableResolver;

/**
 * Record support for JVMs without records: no class is a record, and the
 * record lookups must never be reached.
 */
public final class RecordReflectionStub extends DrawableResolver {
    /**
     * Passes null to the resolver's constructor; no state is needed because every record query is
     * answered here.
     */
    public RecordReflectionStub() {
        super(null);
    }

    @Override // reflection.DrawableResolver
    public final boolean isRecord(Class cls) {
        // Always false, so callers that check isRecord first never reach the throwing methods
        // below.
        return false;
    }

    @Override // reflection.DrawableResolver
    public final Method recordAccessor(Class cls, Field field) {
        // Any call here means a caller skipped the isRecord check.
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override // reflection.DrawableResolver
    public final Constructor canonicalConstructor(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override // reflection.DrawableResolver
    public final String[] recordComponentNames(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
