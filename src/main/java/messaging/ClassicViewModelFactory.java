/*
 * Factory that builds a new ClassicViewModel on each get call, taking resources, the configuration
 * list, the messaging configuration and the listener from four injected providers. The providers
 * are queried at call time, not when the factory is constructed.
 */
package messaging;

import android.content.res.Resources;

import factory.Factory;
import provider.Provider;

import java.util.List;

public final class ClassicViewModelFactory implements Factory {
    public final Provider configProvider;
    public final Provider resourcesProvider;
    public final Provider listProvider;
    public final Provider listenerProvider;

    public ClassicViewModelFactory(Provider resourcesProvider, Provider listProvider, Provider configProvider, Provider listenerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.listProvider = listProvider;
        this.configProvider = configProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override public final Object get() {
        // Each provider result is cast to the matching constructor parameter type. A provider
        // yielding the wrong type fails here with ClassCastException.
        return new ClassicViewModel((Resources) resourcesProvider.get(), (List<Object>) listProvider.get(), (MessagingConfiguration) configProvider.get(), (Listener2) listenerProvider.get());
    }
}
