/*
 * Abstract data-binding base for the order invoice web view. inflate builds the
 * fragment_order_invoice_web_view layout and wraps it in WebViewBindingImpl without going through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmerio.views.ElmerioWebView;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;

/**
 * Holds a single ElmerioWebView for a data-bound layout.
 */
public abstract class WebViewBinding6 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    
    public final ElmerioWebView webView;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public WebViewBinding6(Object databindingComponent, View _root, ElmerioWebView webView) {
        super(databindingComponent, _root, 0);
        this.webView = webView;
    }

    public static WebViewBinding6 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false keeps inflate returning the layout's own root instead of the parent, which
        // is the view the binding needs.
        View view = inflater.inflate(R.layout.fragment_order_invoice_web_view, root, false);
        // The view is attached by hand only when asked, so a caller can choose to add it later.
        if (attachToRoot) root.addView(view);
        // The binding is built directly from the inflated view, so DataBindingUtil's layout lookup
        // is not involved.
        return new WebViewBindingImpl(view);
    }
}
