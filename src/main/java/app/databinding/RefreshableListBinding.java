/*
 * Holds a RecyclerView, a SwipeRefreshLayout, an empty-state view and the root ConstraintLayout,
 * plus a languageWords value for text.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;

public abstract class RefreshableListBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView itemsList;
    public final EmptyStateView emptyState;
    public final ConstraintLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;

    public static final int defaultFlag = 0;
    public LanguageWords languageWords;

    /**
     * Unlike the other bindings, the component object comes last in the parameter list. It is
     * forwarded to ViewDataBinding with 0 observable fields.
     */
    public RefreshableListBinding(View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, EmptyStateView emptyStateView, Object obj) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.emptyState = emptyStateView;
        this.itemsList = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
