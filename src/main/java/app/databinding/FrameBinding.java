/*
 * Binds a layout whose only view is a tagged FrameLayout in slot 0 and passes it to
 * FrameContainerBinding. The constructor clears its tag, registers on the root and calls
 * invalidateAll. executeBindings has nothing to apply and only resets the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;

public final class FrameBinding extends FrameContainerBinding {

    public long mDirtyFlags = -1L;

    public FrameBinding(View root) {
        // One slot and no id map, so slot 0 can only come from a tagged view; indexing [0]
        // directly keeps no array.
        super(null, root, (FrameLayout) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.mContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
