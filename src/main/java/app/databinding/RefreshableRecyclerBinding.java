/*
 * Minimal list binding holding a RecyclerView and a SwipeRefreshLayout, set once by the
 * constructor with 0 observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView itemsList;
    public final SwipeRefreshLayout refreshLayout;

    public static final int defaultFlag = 0;

    public RefreshableRecyclerBinding(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 0);
        this.itemsList = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
