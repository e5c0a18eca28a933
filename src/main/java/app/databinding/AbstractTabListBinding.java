/*
 * Holds the views of a tabbed, refreshable list: tabs, a swipe-refresh container, a RecyclerView
 * and an empty-state view, plus a slot for localized words. Instances come from subclasses or from
 * inflate, which uses the fragment_blogs layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;

public abstract class AbstractTabListBinding extends ViewDataBinding {

    public static final int compileVersion = 0;
    public final EmptyStateView emptyState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    public LanguageWords languageWords;

    /**
     * Views are stored by position. The empty state comes first and the tabs come last.
     */
    public AbstractTabListBinding(Object obj, View view, EmptyStateView emptyStateView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout) {
        super(obj, view, 0);
        this.emptyState = emptyStateView;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
    }

    /**
     * The binding generated for fragment_blogs must be assignable to this class, or the return
     * cast fails at runtime.
     */
    public static AbstractTabListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_blogs, root, attachToRoot);
    }
}
