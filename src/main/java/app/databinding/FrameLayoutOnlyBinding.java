/*
 * Concrete FrameLayoutBinding whose root is the FrameLayout itself; its only binding work is
 * setting one background. The constructor maps the root, clears its tag, registers the binding on
 * it and calls invalidateAll. That call sets bit 0x1 and schedules executeBindings.
 */
package app.databinding;

import android.view.View;

import com.elmerio.aloyayri.R;

import app.databinding.adapters.BindingAdapters;

public final class FrameLayoutOnlyBinding extends FrameLayoutBinding {


    public FrameLayoutOnlyBinding(View root) {
        // With no id map and a size of 1, mapBindings fills only slot 0, with the root.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private FrameLayoutOnlyBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.FrameLayout) bindings[0]
            );
        this.frameLayout.setTag(null);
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
        // Bit 0x1 comes only from invalidateAll, so the background is set on the first pass and
        // after each full invalidation, with the color resolved through the frame's context.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackground(this.frameLayout, getColorFromResource(this.frameLayout, R.color.lighter_border), 0f, 0, 16f, 0f, 0f, 0f, 0f, 0);
        }
    }

    /**
     * The constructor's invalidateAll replaces this -1 start value with 0x1.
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
        // Returns false for every id, since this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
