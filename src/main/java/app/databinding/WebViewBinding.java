package app.databinding;

import android.view.View;

import androidx.databinding.e_2;

import com.elmerio.views.ElmerioWebView;

/**
 * Base binding that wraps a single web view and has no variables.
 */
public abstract class WebViewBinding extends e_2 {

    public static final int NO_FLAGS = 0;
    public final ElmerioWebView webView;

    public WebViewBinding(Object obj, View view, ElmerioWebView elmerioWebView) {
        super(view, 0, obj);
        this.webView = elmerioWebView;
    }
}
