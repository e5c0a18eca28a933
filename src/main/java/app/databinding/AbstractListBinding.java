/*
 * Holds the views of a refreshable list screen: a root layout, a swipe-refresh container, a
 * RecyclerView and an empty-state view, plus a slot for localized words. Instances come from
 * subclasses or from inflate, which uses the fragment_rating layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;

public abstract class AbstractListBinding extends ViewDataBinding {

    public static final int compileVersion = 0;
    public final EmptyStateView emptyState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout rootLayout;
    public LanguageWords languageWords;

    /**
     * Unlike the sibling bindings, this constructor takes the root view first and the binding
     * component last, so arguments cannot be copied from the other constructors.
     */
    public AbstractListBinding(View view, ConstraintLayout constraintLayout, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, EmptyStateView emptyStateView, Object obj) {
        super(obj, view, 0);
        this.emptyState = emptyStateView;
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
        this.rootLayout = constraintLayout;
    }

    /**
     * The binding type produced for fragment_rating must be assignable to this class, or the
     * generic return cast fails at runtime.
     */
    public static AbstractListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_rating, root, attachToRoot);
    }
}
