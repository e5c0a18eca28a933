/*
 * Bundles six collaborators, built by MessagingDependenciesProvider.get(), into one object whose
 * public final fields callers read directly. The constructor stores every argument as given,
 * without null checks.
 */
package messaging.ui;

import zendesk.belvedere.ImageStream;

public final class MessagingDependencies implements FileResolveTask {

    public final yp.t_2 options;
    public final yp.r_2 repository;
    public final ImageStream imageStream;
    public final xp.a_2 cache;
    public final yp.c_2 presenter;
    public final yp.e_2 resolver;

    public MessagingDependencies(
            yp.t_2 options,
            yp.r_2 repository,
            ImageStream imageStream,
            xp.a_2 cache,
            yp.c_2 presenter,
            yp.e_2 resolver
    ) {
        this.options = options;
        this.repository = repository;
        this.imageStream = imageStream;
        this.cache = cache;
        this.presenter = presenter;
        this.resolver = resolver;
    }
}
