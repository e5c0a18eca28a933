/*
 * Factory that builds a MessagingDependencies from six providers. It keeps no cache, so every
 * get() call makes a new bundle from whatever the providers return at that moment.
 */
package messaging.ui;

import zendesk.belvedere.ImageStream;

public final class MessagingDependenciesProvider implements pm.b_2{
    public final go.a_2 optionsProvider;

    public final go.a_2 repositoryProvider;

    public final go.a_2 imageStreamProvider;

    public final go.a_2 cacheProvider;

    public final go.a_2 presenterProvider;

    public final go.a_2 resolverProvider;

    public MessagingDependenciesProvider(
            go.a_2 optionsProvider,
            go.a_2 repositoryProvider,
            go.a_2 imageStreamProvider,
            go.a_2 cacheProvider,
            go.a_2 presenterProvider,
            go.a_2 resolverProvider
    ) {
        this.optionsProvider = optionsProvider;
        this.repositoryProvider = repositoryProvider;
        this.imageStreamProvider = imageStreamProvider;
        this.cacheProvider = cacheProvider;
        this.presenterProvider = presenterProvider;
        this.resolverProvider = resolverProvider;
    }

    @Override
    public final Object get() {
        return new MessagingDependencies(
                (yp.t_2) optionsProvider.get(),
                (yp.r_2) repositoryProvider.get(),
                (ImageStream) imageStreamProvider.get(),
                (xp.a_2) cacheProvider.get(),
                (yp.c_2) presenterProvider.get(),
                (yp.e_2) resolverProvider.get()
        );
    }
}
