/*
 * Binds a progress layout of four slots and hands the progress bar and two text views in slots 1,
 * 3 and 2 to ProgressBarBinding. The root ConstraintLayout from slot 0 stays in this class. After
 * the constructor's invalidateAll sets bit 0, executeBindings gives that container a white
 * background with an 8.0F argument. No variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class FreeShippingBinding extends ProgressBarBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        viewIds.put(R.id.delivery_progress, 1);
        viewIds.put(R.id.tv_remaining, 2);
        viewIds.put(R.id.tv_for_free_shipping, 3);
    }
    /**
     * Set only in the constructor, after the super call because Java requires super first;
     * executeBindings reads it.
     */
    public final ConstraintLayout mContainer;

    public FreeShippingBinding(View root) {
        // Four slots: slot 0 from the tagged root, slots 1 to 3 from viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }

    private FreeShippingBinding(View root, Object[] bindings) {
        super(null, root, (RoundCornerProgressBar) bindings[1], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2]);
        this.mContainer = (ConstraintLayout) bindings[0];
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock pairs with invalidateAll's locked write, so a request that
            // arrives mid-pass is kept for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x01) != 0) {
            ConstraintLayout layout = mContainer;
            BindingAdapters.setBackground(layout, ViewDataBinding.getColorFromResource(layout, R.color.white), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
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
