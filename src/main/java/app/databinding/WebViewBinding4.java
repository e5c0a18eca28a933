/*
 * Binds a web-view screen: a constraint layout root and a web view go to the parent binding. On
 * the first pass after each invalidateAll, the root gets a white background from
 * BindingAdapters.setBackground. Between invalidations, executeBindings changes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.ElmerioWebView;

import app.databinding.adapters.BindingAdapters;

public final class WebViewBinding4 extends WebViewBinding3 {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.web_view, 1);
    }

    public long dirtyFlags = -1;


    public WebViewBinding4(View root) {
        // Two slots: the root at 0, found by its tag, and web_view at 1, found by id.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, VIEW_INDEXES));
    }

    private WebViewBinding4(View root, Object[] bindings) {
        super(null, root, ((ConstraintLayout) bindings[0]), ((ElmerioWebView) bindings[1]));
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock, so flags raised during the pass
        // trigger another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The white colour is resolved through the root's context on each pass; every other
            // argument is a constant.
            BindingAdapters.setBackground(this.rootLayout,
                    androidx.databinding.ViewDataBinding.getColorFromResource(this.rootLayout, R.color.white),
                     0.0f,
                    0, 0.0f,
                    16.0f, 16.0f, 0.0f, 0.0f,
                    0);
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
