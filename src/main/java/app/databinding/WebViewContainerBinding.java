package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.elmerio.views.ElmerioWebView;

/**
 * A plain view holder, not a data binding. It only keeps references to the views it is given.
 */
public final class WebViewContainerBinding implements ViewBinding {
    public final FrameLayout root;

    public final ElmerioWebView webView;

    public WebViewContainerBinding(FrameLayout root, ElmerioWebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
