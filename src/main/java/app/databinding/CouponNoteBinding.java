/*
 * Binds a form layout of four slots, 0 to 3, and hands slots 3, 1 and 2 to FormInputBinding in
 * that order. The constructor clears the lookup tags, registers itself on the root and calls
 * invalidateAll, which sets bit 0. executeBindings then gives the input field a background colored
 * from the lighter_border resource. It exposes no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class CouponNoteBinding extends FormInputBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Only slots 2 and 3 come from ids; slots 0 and 1 come from tagged views.
        viewIds.put(R.id.tv_write_note, 2);
        viewIds.put(R.id.btn_send_cuopon, 3);
    }

    public CouponNoteBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }

    private CouponNoteBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioButtonView) bindings[3], (ElmerioEditText) bindings[1], (ElmerioTextView) bindings[2]);
        // The input field and the root layout in slot 0 both have their lookup tags cleared; the
        // layout is kept in no field.
        this.mInputField.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
            // The copy and the reset happen together under the lock, so a request made after the
            // reset raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x01) != 0) {
            ElmerioEditText inputField = mInputField;
            // The color is resolved through the field's own context.
            BindingAdapters.setBackground(inputField, ViewDataBinding.getColorFromResource(inputField, R.color.lighter_border), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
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
