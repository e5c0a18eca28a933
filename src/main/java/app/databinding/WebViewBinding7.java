/*
 * Abstract binding that holds an icon view, a container and a custom web view, passing the root to
 * ViewDataBinding with zero observable fields. It has no inflate helper or binding logic, so a
 * concrete subclass supplies the views and any updates.
 */
package app.databinding;

import android.view.View;

public abstract class WebViewBinding7 extends androidx.databinding.ViewDataBinding {

    public static final int flagNone = 0;

    public WebViewBinding7(Object bindingComponent, View root
        , com.elmerio.views.widgets.ElmerioIcons icons
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.elmerio.views.ElmerioWebView webView
        ) {
        super(bindingComponent, root, 0);
        this.icons = icons;
        this.container = container;
        this.webView = webView;
    }

    public final com.elmerio.views.widgets.ElmerioIcons icons;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final com.elmerio.views.ElmerioWebView webView;

}
