/*
 * Factory that, for type 0, builds an EventRouter from the OrderItemsAdapter and EventSource given
 * by its two providers. For any other type it still calls both providers, then returns a
 * DefaultService that takes neither result.
 */
package messaging;

import factory.Factory;
import provider.Provider;

public final class ServiceFactory implements Factory {

    public final Provider primaryProvider;
    public final Provider secondaryProvider;
    public final int type;

    public ServiceFactory(Provider primary, Provider secondary, int type) {
        this.type = type;

        this.primaryProvider = primary;
        this.secondaryProvider = secondary;
    }

    @Override public final Object get() {
        switch (type) {
            case 0:
                OrderItemsAdapter primary = (OrderItemsAdapter) primaryProvider.get();
                EventSource secondary = (EventSource) secondaryProvider.get();
                return new EventRouter(primary, secondary);
            default:
                primaryProvider.get();
                secondaryProvider.get();
                return new DefaultService();
        }
    }
}
