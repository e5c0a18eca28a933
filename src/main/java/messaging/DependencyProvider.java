/*
 * Provider that returns one of five dependencies held by a CellType component, chosen by the type
 * code fixed at construction. Each get call reads the matching provider on the component and
 * passes the result to com.bumptech.glide.c_2.p before returning that same object. Nothing is
 * cached here, so every call reaches the component's provider again.
 */
package messaging;

import provider.Provider;

public final class DependencyProvider implements Provider {

    public final int type;
    public final CellType component;

    public DependencyProvider(CellType component, int type) {
        this.type = type;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0: {
                Object buffer = component.bufferProvider.get();
                com.bumptech.glide.c_2.p(buffer);
                return buffer;
            }
            case 1: {
                Object service = component.serviceProvider.get();
                com.bumptech.glide.c_2.p(service);
                return service;
            }
            case 2: {
                Object viewModel = component.viewModelProvider.get();
                com.bumptech.glide.c_2.p(viewModel);
                return viewModel;
            }
            case 3: {
                Object media = component.mediaProvider.get();
                com.bumptech.glide.c_2.p(media);
                return media;
            }
            // Any code other than 0 to 3, including negative values, falls through to the
            // resources provider.
            default: {
                Object resources = component.resourcesProvider.get();
                com.bumptech.glide.c_2.p(resources);
                return resources;
            }
        }
    }
}
