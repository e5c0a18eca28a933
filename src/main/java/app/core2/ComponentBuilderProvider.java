package app.core2;

import lifecycle.RetainedLifecycleHolder;
import provision.InstanceProvider;

/**
 * Supplies a new RetainedLifecycleHolder each time get is called; caching is left to the wrapper.
 */
public final class ComponentBuilderProvider implements InstanceProvider {

    @Override
    public final Object get() {
        return new RetainedLifecycleHolder();
    }
}
