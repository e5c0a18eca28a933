/*
 * Binds a layout whose only mapped view is its root constraint layout, with nothing to compute.
 * Each pass only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;

public final class PlaceholderBinding extends EmptyBinding {

    public long dirtyFlags = -1L;

    public PlaceholderBinding(View root) {
        // One slot and no id map: only the root container is mapped.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private PlaceholderBinding(View root, Object[] bindings) {
        // The parent receives the root and null.
        super(root, null);

        ((ConstraintLayout) bindings[0]).setTag(null); // main container

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This flag only keeps hasPendingBindings true until a pass clears it.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            // No bindings exist, so a pass just clears the flags.
            dirtyFlags = 0L;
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
