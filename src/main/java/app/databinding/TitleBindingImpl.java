/*
 * Binds a single text view inside a constraint root to the base's textValue string, which is
 * rebuilt on each full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class TitleBindingImpl extends TitleBinding2  {

    public TitleBindingImpl(View root) {
        // The id map is null, so no view is found by id: slot 0 is the root and slot 1 the value
        // view.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null));
    }
    private TitleBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ElmerioTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
 {
        synchronized (this) {
                // Bit 0x2 is the full-refresh bit; executeBindings tests mask 0x3, which 0x2
                // passes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        String textValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read after the lock is released; a null value is passed to setText as is.
        textValue = this.textValue;
        // Example: flags 0x2 give 0x2 & 0x3 = 0x2, so the text is set; flags 0 skip the call.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, textValue);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
