package app.databinding;

import android.view.View;

import com.elmerio.views.ElmerioWebView;
import androidx.databinding.ViewDataBinding;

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
}
