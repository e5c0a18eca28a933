/*
 * Wraps a layout whose root is itself an ElmerioWebView and exposes it as the webView of
 * WebViewBinding6. No expressions are bound, so the dirtyFlags cycle only tracks whether a
 * requested pass has run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.ElmerioWebView;

public final class WebViewBindingImpl extends WebViewBinding6 {

    public long dirtyFlags;

    public WebViewBindingImpl(View view) {
        // One slot and no id map: mapBindings returns just the root, which is cast to
        // ElmerioWebView, so the layout's root must be of that type.
        super(null, view, (ElmerioWebView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.webView.setTag(null);
        // Lets DataBindingUtil.getBinding return this instance from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the mask lets hasPendingBindings return false after the pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
