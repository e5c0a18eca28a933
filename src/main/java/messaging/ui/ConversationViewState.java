/*
 * Holds the spacing resources, store, view-holder factory and adapter for one conversation screen.
 */
package messaging.ui;

import java.util.UUID;

public final class ConversationViewState {
    public final SpacingResources resources;

    public final zp.a_2 store;

    public final ViewHolderFactory viewHolderFactory;

    public final MessageAdapter adapter;

    public ConversationViewState(
            SpacingResources resources,
            zp.a_2 store,
            yp.t_2 options,
            yp.r_2 repository,
            ViewHolderFactory viewHolderFactory,
            MessageAdapter adapter,
            boolean autocompleteEnabled
    ) {
        this.resources = resources;
        this.store = store;
        this.viewHolderFactory = viewHolderFactory;
        this.adapter = adapter;
    }

    /**
     * Generated once per class load and shared by every instance.
     */
    public final static String sessionId = UUID.randomUUID().toString();

    /**
     * A single shared config with two empty strings, false and null.
     */
    public final static yp.a_2 emptyConfig = new yp.a_2(
            "",
            "",
            false,
            null
    );
}
