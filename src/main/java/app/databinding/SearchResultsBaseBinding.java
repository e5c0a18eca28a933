/*
 * Abstract data-binding base for a search results screen with an empty state, a search input, a
 * results list, swipe refresh and tabs, plus a mutable words field that subclasses read when
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.tapView.TabView;
import com.elmerio.views.widgets.ElmerioEditText;

public abstract class SearchResultsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final EmptyStateView emptyState;
    public final RecyclerView resultsList;
    public final SwipeRefreshLayout refreshLayout;
    public final ElmerioEditText searchInput;
    public final TabView tabs;
    /**
     * Plain assignment does not mark the binding dirty; call invalidateAll afterwards so the next
     * pass reads the new table.
     */
    public LanguageWords words;

    /**
     * Zero observed local fields are passed up, so no observable is tracked.
     */
    public static final int DEFAULT_FLAG;

    static{
        DEFAULT_FLAG = 0;
    }
    /**
     * The views are taken in this order, not in field order, so subclasses must match it.
     */
    public SearchResultsBaseBinding(Object bindingComponent, View root, EmptyStateView emptyState, ElmerioEditText searchInput, RecyclerView resultsList, SwipeRefreshLayout refreshLayout, TabView tabs) {
        super(bindingComponent, root, DEFAULT_FLAG);
                this.emptyState = emptyState;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
    this.refreshLayout = refreshLayout;
    this.tabs = tabs;
    }

}
