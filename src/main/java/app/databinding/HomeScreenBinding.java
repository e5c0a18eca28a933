/*
 * Holds the views of a screen with a header image, title, subtitle, tag and price views, an
 * embedded web view, two lists, a divider and a pull-to-refresh container. The constructor stores
 * what a concrete subclass passes in. The inflate helper asks DataBindingUtil to build the binding
 * created for the fragment_blog_article layout.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class HomeScreenBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final View divider;
    public final ShapeableImageView imageView;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRcv;
    public final SwipeRefreshLayout swipe;
    public final ElmerioTextWithIconView tagView;
    public final ElmerioAutoTextSizeView titleView;
    public final ElmerioAutoTextSizeView subtitleView;
    public final ElmerioWebView webView;
    public final ElmerioTextWithIconView priceView;

    /**
     * Arguments arrive in a different order from the fields: the divider is the fourth argument,
     * and the refresh container, fifth, is stored as swipe.
     */
    public HomeScreenBinding(Object _bindingComponent, View _root
            , ShapeableImageView imageView, RecyclerView recyclerView, RecyclerView secondRcv,
                                View divider, SwipeRefreshLayout swipeRefreshLayout, ElmerioTextWithIconView tagView,
                                ElmerioTextWithIconView priceView
            , ElmerioAutoTextSizeView titleView, ElmerioAutoTextSizeView subtitleView, ElmerioWebView webView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.secondRcv = secondRcv;
        this.swipe = swipeRefreshLayout;
        this.tagView = tagView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.priceView = priceView;
        this.webView = webView;
    }

    public static HomeScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type on return, so the layout must be bound by a
        // subclass of HomeScreenBinding or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_blog_article, root, attachToRoot);
    }
}
