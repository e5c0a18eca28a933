/*
 * Base binding for a pull-to-refresh list screen: it exposes the refresh layout, the list and an
 * empty-state view. It also holds a mutable languageWords value, which the constructor does not
 * set, so it starts null.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;

public abstract class ListRefreshBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final EmptyStateView emptyState;
    public final RecyclerView list;
    public LanguageWords languageWords;
    public final SwipeRefreshLayout refreshLayout;

    public ListRefreshBinding(Object obj, View view, EmptyStateView emptyStateView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 0);
        this.emptyState = emptyStateView;
        this.list = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public static ListRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.fragment_blogs_by_tag; with attachToRoot false, the caller must add
        // the view to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_blogs_by_tag, root, attachToRoot);
    }
}
