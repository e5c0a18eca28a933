/*
 * Concrete binding for the sheet_fragment_select_gift_messages layout, built by calling its own
 * constructor rather than through DataBindingUtil. It holds no variables, so executeBindings only
 * clears the flag, and the root's tag is cleared at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;

public final class RadioGroupBinding3 extends PlainBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // radio_group takes slot 1 of the two-slot mapping.
        viewIds.put(R.id.radio_group, 1);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }requestRebind();
    }

    public RadioGroupBinding3(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 2, null, viewIds));
    }

    // bindings holds the mapped views; index 0 is the root layout
    private RadioGroupBinding3(View view, Object[] bindings) {
        // PlainBindingBase receives only the root view. The root's tag is then cleared and this
        // binding is recorded on it under R.id.dataBinding.
        super(null, view);dirtyFlags = -1L;((ConstraintLayout) bindings[0]).setTag(null);view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Inflates sheet_fragment_select_gift_messages. */
    public static RadioGroupBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Whatever LayoutInflater.inflate returns goes straight to the constructor, which maps
        // bindings from that view and tags it.
        return new RadioGroupBinding3(inflater.inflate(R.layout.sheet_fragment_select_gift_messages, parent, attachToParent));
    }
}
