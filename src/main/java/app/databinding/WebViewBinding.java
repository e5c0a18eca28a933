/*
 * Base binding that exposes a single web view and inflates it from R.layout.fragment_login_social
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.ElmerioWebView;

public abstract class WebViewBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final ElmerioWebView webView;

    public WebViewBinding(Object obj, View view, ElmerioWebView elmerioWebView) {
        // No observable local fields are reserved.
        super(obj, view, 0);
        this.webView = elmerioWebView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view comes back unattached and the caller adds it to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login_social, root, attachToRoot);
    }
}
