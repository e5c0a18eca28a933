package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.features.ralbeZaFragment.views.AppAdsView;
import com.elmerio.views.ElmerioWebView;

/**
 * Holds the ads view, its refresh layout and a web view; it binds no variables.
 */
public abstract class AppAdsBinding extends ViewDataBinding {

    public final AppAdsView appAdsView;
    public final SwipeRefreshLayout refreshLayout;
    public final ElmerioWebView webView;

    public AppAdsBinding(Object obj, View rootView, AppAdsView appAdsView, SwipeRefreshLayout swipeRefreshLayout, ElmerioWebView elmerioWebView) {
        // Zero is passed to the base constructor; this type holds no nested bindings.
        super(obj, rootView, 0);

        this.appAdsView = appAdsView;
        this.refreshLayout = swipeRefreshLayout;
        this.webView = elmerioWebView;
    }

    public static final int DEFAULT_INDEX = 0;
}
