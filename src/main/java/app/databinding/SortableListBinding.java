/*
 * Holds a sortable, refreshable list screen's views and a mutable LanguageWords field. The views
 * are the root, an empty-state view, the list, a sorting control and the swipe-refresh container.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.SortingView;

public abstract class SortableListBinding extends ViewDataBinding {

    public static final int ZERO;

    public final EmptyStateView emptyStateView;

    /**
     * Assigned directly, and this class does not rebind any view when it changes.
     */
    public LanguageWords languageWords;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public final SortingView sortingView;

    static {
        ZERO = 0;
    }

    /**
     * Views are stored in the order root, empty state, list, sorting view, refresh container.
     */
    public SortableListBinding(Object obj, View view, ConstraintLayout constraintLayout, EmptyStateView emptyStateView, RecyclerView recyclerView, SortingView sortingView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
        this.sortingView = sortingView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
