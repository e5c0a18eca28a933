/*
 * Concrete binding for a ConstraintLayout root containing an OptionsView and a horizontal
 * cart-total view. The constructor maps three slots, registers the binding on the root and marks
 * it dirty. executeBindings has no expressions, so a rebind only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.CartTotalViewHorizontal;

public final class OptionsCartBinding extends CartTotalsBinding  {
    public static final SparseIntArray idMap;
    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.options_view, 1);
        // The ids fill slots 1 and 2, and slot 0 is the root found by its tag, so mapBindings is
        // asked for three slots.
        idMap.put(R.id.cart_total_view, 2);
    }
    public long dirtyFlags = -1;
    public OptionsCartBinding(View root) {
        this(root, mapBindings(null, root, 3, null, idMap));
    }

    private OptionsCartBinding(View root, Object[] bindings) {
        // The root's slot 0 becomes the rootLayout field, so its tag is cleared through that field.
        super(null, root, (CartTotalViewHorizontal) bindings[2], (OptionsView) bindings[1], (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true, and executeBindings clears it
            // whichever bit is set.
            dirtyFlags = 0x2L;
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
