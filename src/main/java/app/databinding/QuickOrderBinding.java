/*
 * Binds the quick-order layout: five views are mapped into slots and passed to the text
 * superclass, and the only runtime work is one background on the root layout. invalidateAll sets
 * bit 0x1, and executeBindings snapshots and clears the mask under synchronized(this), applying
 * the background only when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class QuickOrderBinding extends AbstractTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_quick_order_title, 2);
        sViewsWithIds.put(R.id.tv_quick_order_sub_title, 3);
        sViewsWithIds.put(R.id.btn_order_now, 4);
    }

    public long dirtyFlags = -1;


    public QuickOrderBinding(View root) {
        // Slots 2 to 4 come from ids; slots 0 and 1 have none and are the two views whose tags are
        // cleared below.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private QuickOrderBinding(View _root, Object[] bindings) {
        super(null, _root, (ElmerioTextView) bindings[4], (ConstraintLayout) bindings[1], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After invalidateAll, 0x1 & 0x1 is nonzero, so the resource-colored background is
        // applied; a cleared mask of 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setBackground(this.rootLayout, ViewDataBinding.getColorFromResource(this.rootLayout, R.color.light_border), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, since this layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
