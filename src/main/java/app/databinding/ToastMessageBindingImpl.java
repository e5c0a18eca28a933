/*
 * Binds a toast message row. The superclass IconTextItemBinding gets the root, cancel icon and
 * message text from slots 0, 3 and 1, and the binding holds no variables. invalidateAll sets bit
 * 0x1 and requests a rebind. executeBindings only clears that bit, leaving every view as the
 * layout defines it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ToastMessageBindingImpl extends IconTextItemBinding {

    public long mDirtyFlags = -1L;

    public ToastMessageBindingImpl(View root) {
        // Four slots: the root plus the three ids in VIEW_INDEX_MAP.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, VIEW_INDEX_MAP));
    }

    private ToastMessageBindingImpl(View root, Object[] bindings) {
        // Four slots, 0 to 3; the message, icon and cancel views come from VIEW_INDEX_MAP.
        // The message icon in slot 2 is cast but not passed, so a wrong view type fails here at
        // construction.
        super(null, root, (ConstraintLayout) bindings[0],
                (ElmerioIcons) bindings[3],
                (ElmerioTextView) bindings[1]);
        // The binding tag is cleared first; the root view then stores this binding under
        // R.id.dataBinding.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        // tv_icon fills slot 2, which the constructor does not pass to the superclass.
        VIEW_INDEX_MAP.put(R.id.tv_message, 1);
        VIEW_INDEX_MAP.put(R.id.tv_icon, 2);
        VIEW_INDEX_MAP.put(R.id.tv_cancel, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
        // With no expressions, the pass only resets the flags, under the lock invalidateAll also
        // takes.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
