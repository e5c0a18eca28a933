/*
 * Abstract binding for a swipe-refresh list framed by a top and a bottom FrameLayout, with all
 * four views set once in the constructor and exposed as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final FrameLayout bottomContainer;
    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final FrameLayout topContainer;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The frame layouts arrive top first, then bottom; the 0 passed to ViewDataBinding means the
     * binding observes no local fields.
     */
    public RefreshableListBinding2(Object obj, View view, FrameLayout frameLayout, FrameLayout frameLayout2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 0);
        this.topContainer = frameLayout;
        this.bottomContainer = frameLayout2;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
