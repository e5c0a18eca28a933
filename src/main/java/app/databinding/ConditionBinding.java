/*
 * Binds a condition row. The constructor maps three slots: slot 2 comes from tv_condition by id,
 * slot 0 is the root ConstraintLayout and slot 1 is the icon view. It passes slots 2 and 1 to
 * TextIconBinding and then calls invalidateAll. executeBindings gives mIconView a lighter_border
 * background once per invalidation, and there are no variables to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.BindingAdapters;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ConditionBinding extends TextIconBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_condition is the only view found by id; the root and the icon view take the untabled
        // slots 0 and 1.
        sViewsWithIds.put(R.id.tv_condition, 2);
    }

    public long mDirtyFlags = -1L;

    public ConditionBinding(View root) {
        // Three slots, so the highest usable index is 2, the one assigned to tv_condition.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ConditionBinding(View root, Object[] objects) {
        // TextIconBinding takes the text view first, so slot 2 comes before slot 1 even though the
        // icon has the lower index.
        super(null, root, (ElmerioTextView) objects[2], (ElmerioTextWithIconView) objects[1]);
        ElmerioTextWithIconView iconView = (ElmerioTextWithIconView) objects[1];
        ((ConstraintLayout) objects[0]).setTag(null);
        this.mIconView.setTag(null);
        // Registers this binding on the root under the dataBinding key, after the plain tags above
        // have been cleared.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit executeBindings tests, so each invalidateAll leads to
            // exactly one background update.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and reset in one locked step, so a concurrent invalidateAll is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // After construction the flags are 1, so the background is applied. A later pass with no
        // new invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0L) {
            BindingAdapters.setBackground(this.mIconView,
                    ViewDataBinding.getColorFromResource(this.mIconView, R.color.lighter_border),
                    0.0f, 0, 4.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
