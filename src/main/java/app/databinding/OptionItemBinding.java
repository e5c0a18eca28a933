/*
 * Concrete ItemBadgeBinding for an option row. An image, a name text and a badge background view
 * are mapped from the layout and passed up. Its only binding work is setting a background on the
 * badge view from the red color resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.aloyayri.R;

import app.databinding.adapters.BindingAdapters;

public final class OptionItemBinding extends ItemBadgeBinding {


    public static final SparseIntArray sViewsWithIds;

    static {
        // The image and the name are found by id in slots 2 and 3. Slot 1, the badge view, is
        // found by its layout tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_option_name, 3);
    }


    public OptionItemBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private OptionItemBinding(View root, Object[] bindings) {
        super(null, root, (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag that mapBindings used to find the badge view.
        this.badgeBackground.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs when bit 0x1 is set, which only invalidateAll does, so the badge background is set
        // on the first pass and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackground(this.badgeBackground, getColorFromResource(this.badgeBackground, R.color.red), 0f, 0, 120f, 0f, 0f, 0f, 0f, 0);
        }
    }

    /**
     * The constructor's invalidateAll overwrites this start value with 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
