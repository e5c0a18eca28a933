/*
 * Holds seven views of a list layout as final fields, set once by the subclass through the
 * constructor. Among them are an empty-state view, a total view and a pull-to-refresh container.
 * It also keeps a words field that has no setter here.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractCartListBinding extends androidx.databinding.ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractCartListBinding(Object _bindingComponent, View _root
        , com.elmerio.views.EmptyStateView emptyState
        , com.elmerio.views.CartTotalView cartTotal
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        , com.elmerio.views.widgets.ElmerioTextWithIconView iconText
        , com.elmerio.views.widgets.ElmerioTextView titleText
        , View divider
    ) {
        // The 0 tells the base class there are no observable fields to watch, so no field change
        // triggers a rebind on its own.
        super(_bindingComponent, _root, 0);
        this.emptyState = emptyState;
        this.cartTotal = cartTotal;
        this.recycler = recycler;
        this.refresh = refresh;
        this.iconText = iconText;
        this.titleText = titleText;
        this.divider = divider;
    }
    public final com.elmerio.views.EmptyStateView emptyState;
    public final com.elmerio.views.CartTotalView cartTotal;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView iconText;
    public final com.elmerio.views.widgets.ElmerioTextView titleText;
    public final View divider;
    /**
     * Public and not final; assigning it directly does not request a rebind.
     */
    public com.elmerio.models.LanguageWords mWords;
}
