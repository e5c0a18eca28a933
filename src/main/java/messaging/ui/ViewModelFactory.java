/*
 * Builds one of two objects from the same seven providers, chosen by kind. Each get() call queries
 * all seven providers left to right and returns a new instance, so the provider at each position
 * must supply the type that the chosen constructor expects at that argument.
 */
package messaging.ui;

import zendesk.belvedere.ImageStream;
import zendesk.classic.messaging.MessagingViewModel;

public final class ViewModelFactory implements pm.b_2 {

    // Selects which object get() builds from the same seven providers.
    public final int kind;


    public final go.a_2 contextProvider;
    public final go.a_2 modelProvider;

    public final go.a_2 streamProvider;

    public final go.a_2 presenterProvider;

    public final go.a_2 optionsProvider;

    public final go.a_2 dependenciesProvider;

    public final go.a_2 flagProvider;

    public ViewModelFactory(
            go.a_2 contextProvider,
            go.a_2 modelProvider,
            go.a_2 streamProvider,
            go.a_2 presenterProvider,
            go.a_2 optionsProvider,
            go.a_2 dependenciesProvider,
            go.a_2 flagProvider,
            int kind
    ) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.modelProvider = modelProvider;
        this.streamProvider = streamProvider;
        this.presenterProvider = presenterProvider;
        this.optionsProvider = optionsProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.flagProvider = flagProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            // In this branch the providers yield, in order, SpacingResources, zp.a_2, yp.t_2,
            // yp.r_2, ViewHolderFactory, MessageAdapter and a Boolean. The last is unboxed, so a
            // null from flagProvider throws NullPointerException.
            case 0: {
                return new ConversationViewState(
                        (SpacingResources) contextProvider.get(),
                        (zp.a_2) modelProvider.get(),
                        (yp.t_2) streamProvider.get(),
                                (yp.r_2) presenterProvider.get(),
                                (ViewHolderFactory) optionsProvider.get(),
                                (MessageAdapter) dependenciesProvider.get(),
                                (boolean) flagProvider.get()

                );
            }
            // Every kind other than 0 builds a ProgressRequestBody, with the same providers
            // supplying an activity, view model, image stream, presenter, dependencies bundle,
            // click listener and yp.m0_2.
            default: {
                return new ProgressRequestBody(
                        (androidx.appcompat.app.r_2) contextProvider.get(),
                                (MessagingViewModel) modelProvider.get(),
                                (ImageStream) streamProvider.get(),
                                (yp.c_2) presenterProvider.get(),
                                (MessagingDependencies) optionsProvider.get(),
                                (AttachmentClickListener) dependenciesProvider.get(),
                                (yp.m0_2) flagProvider.get()
                );

            }

        }

    }
}
