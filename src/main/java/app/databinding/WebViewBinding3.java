/*
 * Exposes a web view and its ConstraintLayout root for the installments sheet.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.ElmerioWebView;

public abstract class WebViewBinding3 extends androidx.databinding.ViewDataBinding {

    public final ElmerioWebView webView;
    public final ConstraintLayout rootLayout;

    public static final int defaultFlag = 0;

    public WebViewBinding3(Object obj, View view, ConstraintLayout constraintLayout, ElmerioWebView elmerioWebView) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.webView = elmerioWebView;
    }

    /** Inflates sheet_fragment_installments; WebViewBinding4 is the implementation. */
    public static WebViewBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so root is the layout's own root view and
        // never parent. Adding it with addView afterwards keeps the binding pointed at that view.
        View root = inflater.inflate(R.layout.sheet_fragment_installments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WebViewBinding4(root);
    }
}
