/*
 * Binds a layout whose root view is the web view itself, using one slot. The constructor clears
 * its tag, registers itself on the view and requests a rebind. No variables exist, so
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.ElmerioWebView;

public final class WebViewBinding2 extends WebViewBinding {

    public long mDirtyFlags = -1L;

    public WebViewBinding2(View view) {
        // With one slot, no includes and no id map, slot 0 is the layout root, cast here to the
        // web view type.
        super(null, view, (ElmerioWebView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
