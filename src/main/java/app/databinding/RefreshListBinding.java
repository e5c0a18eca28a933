/*
 * Abstract pair of a RecyclerView and a SwipeRefreshLayout; CategoriesListBinding fills it from
 * its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    public static final int NONE;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;

    static {
        NONE = 0;
    }

    /**
     * Stores the views only and passes 0 observed local fields.
     */
    public RefreshListBinding(Object _bindingComponent, View _root, RecyclerView list, SwipeRefreshLayout refresh) {
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.refresh = refresh;
    }
}
