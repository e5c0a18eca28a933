package app.core2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

/**
 * Supplies a new RetainedLifecycleImpl each time get is called; caching is left to the wrapper.
 */
public final class ComponentBuilderProvider implements Provider<Object> {

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
