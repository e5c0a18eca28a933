/*
 * Abstract data-binding base that keeps a single web view, with a static inflate that builds its
 * binding from the registration web view layout.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import com.elmerio.views.ElmerioWebView;

public abstract class WebViewBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ElmerioWebView webView;

    /**
     * Zero observed local fields are passed up, so nothing is tracked for change callbacks.
     */
    public static final int DEFAULT_FLAG;

    static{
        DEFAULT_FLAG = 0;
    }
    public WebViewBaseBinding(Object bindingComponent, View root, ElmerioWebView webView) {
        super(bindingComponent, root, DEFAULT_FLAG);
                this.webView = webView;
    }

    /**
     * Returns the subclass DataBindingUtil has registered for that layout; with attachToRoot true,
     * the inflated view is added to root.
     */
    public static WebViewBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_registration_web_view, root, attachToRoot);
    }
}
