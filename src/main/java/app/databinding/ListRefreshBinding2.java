/*
 * Abstract binding base for a layout with a root ConstraintLayout, a RecyclerView and a
 * SwipeRefreshLayout. Unlike the other bases here, its constructor takes the root view first and
 * the binding component last, then stores the three views.
 */
package app.databinding;

import android.view.View;

public abstract class ListRefreshBinding2 extends androidx.databinding.ViewDataBinding {

  public ListRefreshBinding2(View _root, androidx.constraintlayout.widget.ConstraintLayout root, androidx.recyclerview.widget.RecyclerView itemList, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, Object _bindingComponent) {
      // Reorders the arguments back into the order ViewDataBinding expects and passes 0 observable
      // fields.
      super(_bindingComponent, _root, 0);
      this.mRootLayout = root;
      this.mItemList = itemList;
      this.mRefreshLayout = refreshLayout;
  }
    public static final int sNoFlags = 0;
  public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
  public final androidx.recyclerview.widget.RecyclerView mItemList;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mRefreshLayout;

  public static ListRefreshBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // Inflates the settings fragment layout. The binding it creates must extend this class, or
      // the implicit cast throws.
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.fragment_settings, root, attachToRoot);
  }
}
