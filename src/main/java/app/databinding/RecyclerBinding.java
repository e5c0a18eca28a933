/*
 * Binds a layout whose single mapped view is a RecyclerView. The constructor stores it in
 * mRecycler through RecyclerContainerBinding, clears its tag, registers the binding on the root
 * and calls invalidateAll. Since nothing is bound, executeBindings only resets the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;

public final class RecyclerBinding extends RecyclerContainerBinding {

    public long mDirtyFlags = -1L;

    public RecyclerBinding(View root) {
        // With one slot and no id table, slot 0 is the only mapped view, and it must be a
        // RecyclerView or the cast throws.
        super(null, root, (RecyclerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.mRecycler.setTag(null);
        // The keyed dataBinding tag is stored apart from the plain tag cleared just above, so the
        // two calls do not interfere.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The bit is never tested; it only makes hasPendingBindings report true until the next
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, after which it stays false
            // unless invalidateAll runs again.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
