/*
 * A plain view binding with no variables or rebinds: it inflates fragment_web_view_container and
 * keeps the FrameLayout root and the web view found by the web_view id. getRoot returns that root
 * for whoever hosts the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.elmerio.aloyayri.R;
import com.elmerio.views.ElmerioWebView;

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

    public static WebViewContainerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root instead of the parent, and that root is
        // what getRoot must return.
        View root = inflater.inflate(R.layout.fragment_web_view_container, parent, false);
        // The parent receives the view only when requested, so a caller can add it later.
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout root must be a FrameLayout or the cast throws. The web view is looked up once
        // here and kept in a final field.
        return new WebViewContainerBinding((FrameLayout) root, root.findViewById(R.id.web_view));
    }
}
