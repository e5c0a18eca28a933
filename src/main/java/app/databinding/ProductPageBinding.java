/*
 * Abstract binding for the page-info screen: a list with swipe refresh, a divider, title and
 * subtitle text views, a send-comment cell and a web view, all stored as final fields. inflate
 * delegates to DataBindingUtil, which creates the concrete binding for fragment_page_info.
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

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProductPageBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final SendCommentCell commentCell;

    public final View divider1;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView titleView;

    public final ElmerioWebView webView;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The first View after the root is the divider, and the two text views arrive in the order
     * title, subtitle.
     */
    public ProductPageBinding(Object obj, View view, RecyclerView recyclerView, View view2, SwipeRefreshLayout swipeRefreshLayout, ElmerioTextView elmerioTextView2, ElmerioTextView elmerioTextView3, SendCommentCell sendCommentCell, ElmerioWebView elmerioWebView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.divider1 = view2;
        this.refreshLayout = swipeRefreshLayout;
        this.titleView = elmerioTextView2;
        this.subtitleView = elmerioTextView3;
        this.commentCell = sendCommentCell;
        this.webView = elmerioWebView;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; the generic DataBindingUtil
     * call returns the result as this type.
     */
    public static ProductPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_page_info, root, attachToRoot);
    }
}
