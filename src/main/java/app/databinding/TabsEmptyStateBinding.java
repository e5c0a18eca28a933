/*
 * Abstract binding for a tabbed list screen: tabs, a RecyclerView, a SwipeRefreshLayout, two
 * empty-state views and a button, plus a LanguageWords variable. It binds nothing itself;
 * subclasses pass the views in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioButtonView;

public abstract class TabsEmptyStateBinding extends ViewDataBinding {
    public static final int NONE;
    public final ElmerioButtonView button;
    public final EmptyStateView emptyState;
    public final EmptyStateView emptyStateAlt;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final TabLayout tabs;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public LanguageWords words;

    static {
        NONE = 0;
    }

    public TabsEmptyStateBinding(Object _bindingComponent, View _root, ElmerioButtonView button, EmptyStateView emptyState, EmptyStateView emptyStateAlt, RecyclerView recycler, SwipeRefreshLayout swipeRefresh, TabLayout tabs) {
        // Passes 0 observed local fields; each view argument below is stored under the field of
        // the same name.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.emptyState = emptyState;
        this.emptyStateAlt = emptyStateAlt;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.tabs = tabs;
    }
}
