/*
 * Base binding for a screen with a button, an empty-state view, a list and a pull-to-refresh
 * container. Subclasses pass the four views to the constructor, two getters expose two of them
 * under other names, and setWords stores the words and asks for a new binding pass.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractButtonListBinding extends androidx.databinding.ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractButtonListBinding(Object _bindingComponent, View _root
        , com.elmerio.views.widgets.ElmerioButtonView button
        , com.elmerio.views.EmptyStateView emptyState
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
    ) {
        // Zero observable local fields, so the base class watches no objects for changes.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.emptyState = emptyState;
        this.recycler = recycler;
        this.refresh = refresh;
    }
    public final com.elmerio.views.widgets.ElmerioButtonView button;
    public final com.elmerio.views.EmptyStateView emptyState;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    public com.elmerio.models.LanguageWords mWords;

    /** The login button, under the name the notifications screen uses. */
    public com.elmerio.views.widgets.ElmerioButtonView getBtnLogin() {
        return button;
    }

    public com.elmerio.views.EmptyStateView getNotificationEmptyState() {
        return emptyState;
    }

    public com.elmerio.models.LanguageWords getWords() {
        return mWords;
    }

    public void setWords(com.elmerio.models.LanguageWords words) {
        this.mWords = words;
        // Only schedules a pass. A null value is stored as is, and what the pass reads from mWords
        // is up to the subclass.
        requestRebind();
    }

    public static AbstractButtonListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_notifications. The result is cast to this type, so that layout must
        // bind to a subclass of it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.fragment_notifications, root, attachToRoot);
    }
}
