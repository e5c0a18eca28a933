/*
 * Concrete binding for a single option-name text view inside a ConstraintLayout root. The
 * constructor locates both views, clears the root's mapping tag, registers on the root and marks
 * itself dirty. With no variables or expressions, executeBindings only clears the dirty flags, and
 * setVariable returns false for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OptionNameBinding extends OptionNameBindingBase  {
    public static final SparseIntArray idMap;
    static {
        idMap = new SparseIntArray();
        // Slot 1 comes from the view id, and slot 0, the root, is found by its binding tag, which
        // is why two slots are requested below.
        idMap.put(R.id.tv_option_name, 1);
    }
    public long dirtyFlags = -1;
    public OptionNameBinding(View root) {
        this(root, mapBindings(null, root, 2, null, idMap));
    }

    private OptionNameBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flags makes hasPendingBindings return false
            // until the next invalidateAll.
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
            dirtyFlags = 0x1L;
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
