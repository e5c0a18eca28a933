/*
 * Holds the root layout, list and swipe-refresh container of a refreshable list screen. The static
 * inflate builds it from fragment_all_comments through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    public static final int ZERO;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final ConstraintLayout rootLayout;

    static {
        ZERO = 0;
    }

    /**
     * Unlike most bindings here, the view comes first and the binding component last. The root
     * layout is the second argument even though it is the last field set.
     */
    public RefreshListBinding2(View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Object obj) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.rootLayout = constraintLayout;
    }

    public static RefreshListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_all_comments, root, attachToRoot);
    }
}
