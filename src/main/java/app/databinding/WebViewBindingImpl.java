package app.databinding;

import android.view.View;

import androidx.databinding.e_2;

import com.elmerio.aloyayri.R;
import com.elmerio.views.ElmerioWebView;

/**
 * Wraps a single web view and has no binding expressions.
 */
public final class WebViewBindingImpl extends WebViewBinding6 {

    public long dirtyFlags;

    public WebViewBindingImpl(View view) {
        // One slot with no id map, so index 0 is the root view, used as the web view.
        super(null, view, (ElmerioWebView) e_2.m0(view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        k0();
    }

    @Override
    public final void k0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        n0();
    }

    @Override
    public final boolean i0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void e0() {
        synchronized (this) {
            // Nothing depends on the flags, so a pass only clears them.
            this.dirtyFlags = 0L;
        }
    }
}
