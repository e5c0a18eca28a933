/*
 * Binds a NestedScrollView that holds a section title and a RadioGroup. Both are found by id and
 * passed to the superclass. No variables are bound, so rebinding only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SectionRadioBinding extends AbstractRadioTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_section, 1);
        sViewsWithIds.put(R.id.radio_group, 2);
    }

    public long mDirtyFlags = -1L;

    public SectionRadioBinding(View root) {
        // Three slots: the title in 1, the radio group in 2, and the root NestedScrollView in 0.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private SectionRadioBinding(View root, Object[] bindings) {
        // Arguments go in as radio group (slot 2) then title (slot 1), the reverse of the id
        // order.
        super(null, root, (RadioGroup)bindings[2], (ElmerioTextView)bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
