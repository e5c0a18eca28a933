/*
 * Abstract binding that stores the three views of a refreshable ads screen: the ads view, a
 * swipe-to-refresh layout and a web view. A caller gets an instance from inflate, which leaves it
 * to DataBindingUtil to build the concrete binding that the layout registers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.elmerio.aloyayri.R;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.features.ralbeZaFragment.views.AppAdsView;
import com.elmerio.views.ElmerioWebView;

public abstract class AppAdsBinding extends ViewDataBinding {

    public final AppAdsView appAdsView;
    public final SwipeRefreshLayout refreshLayout;
    public final ElmerioWebView webView;

    public AppAdsBinding(Object obj, View rootView, AppAdsView appAdsView, SwipeRefreshLayout swipeRefreshLayout, ElmerioWebView elmerioWebView) {
        super(obj, rootView, 0);

        this.appAdsView = appAdsView;
        this.refreshLayout = swipeRefreshLayout;
        this.webView = elmerioWebView;
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Inflates sheet_fragment_payment, which AdsWebViewBinding binds.
     */
    public static AppAdsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is also added to root. The generic result is
        // cast to AppAdsBinding here, so the layout's registered binding must be of that type or a
        // ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_payment, root, attachToRoot);
    }
}
