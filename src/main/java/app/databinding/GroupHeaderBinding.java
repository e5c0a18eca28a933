/*
 * Binds the product-group sheet, whose title and list are found by id. The layout has no bound
 * expressions, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class GroupHeaderBinding extends ProductGroupBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // tv_title and rv_product_group take slots 1 and 2 of a three-slot array, and slot 0 is
        // the root FrameLayout.
        GroupHeaderBinding.sViewsWithIds.put(R.id.tv_title, 1);
        GroupHeaderBinding.sViewsWithIds.put(R.id.rv_product_group, 2);
    }

    public GroupHeaderBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, GroupHeaderBinding.sViewsWithIds));
    }

    private GroupHeaderBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[2], (ElmerioTextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is written to views; clearing the flag is what makes hasPendingBindings report
        // false after the pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPending;
        synchronized (this) {
            hasPending = true;
            if (this.mDirtyFlags != 0) {
            } else {
                hasPending = false;
            }
        }
        return hasPending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending, and this class only uses 1.
            this.mDirtyFlags = 1;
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
