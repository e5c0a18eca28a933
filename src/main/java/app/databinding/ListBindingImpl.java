/*
 * Binds a layout whose root is itself a RecyclerView, exposed as recycler. With no data variables,
 * rebinding only resets the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;

public final class ListBindingImpl extends AbstractRecyclerBinding {

    public long mDirtyFlags = -1L;

    public ListBindingImpl(View root) {
        // No id map is given and one slot is requested, so only the root view is collected, into
        // slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private ListBindingImpl(View root, Object[] bindings) {
        super(null, root, (RecyclerView)bindings[0]);
        // Clears the binding tag left on the root once mapping is done.
        recycler.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
