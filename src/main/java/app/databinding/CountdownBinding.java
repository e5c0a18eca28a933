/*
 * Binds a countdown section layout. It finds its views once by id and tag, hands them to the
 * parent binding, and registers itself on the root view. It has no variables and no observed
 * fields, so its only dirty state is the single invalidate bit. executeBindings just clears that
 * bit, because the layout has no expressions to apply.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CountdownBinding extends OrderSummaryBinding2 {

    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is not listed because
     * the root is found by its tag.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.counter_container, 1);
        VIEW_INDEXES.put(R.id.tv_second, 2);
        VIEW_INDEXES.put(R.id.tv_dotes_minutes, 3);
        VIEW_INDEXES.put(R.id.tv_minutes, 4);
        VIEW_INDEXES.put(R.id.tv_dotes_hours, 5);
        VIEW_INDEXES.put(R.id.tv_hours, 6);
        VIEW_INDEXES.put(R.id.tv_dotes_days, 7);
        VIEW_INDEXES.put(R.id.tv_days, 8);
        VIEW_INDEXES.put(R.id.tv_title, 9);
    }

    /**
     * Starts at -1, with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    public long dirtyFlags = -1;


    public CountdownBinding(View root) {
        // Asks for 10 slots, one for each index from 0 to 9, so every index in VIEW_INDEXES fits.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, VIEW_INDEXES));
    }

    private CountdownBinding(View root, Object[] bindings) {
        super(null, root, ((LinearLayoutCompat) bindings[1]), ((ConstraintLayout) bindings[0]), ((ElmerioTextView) bindings[8]), ((ElmerioTextView) bindings[7]), ((ElmerioTextView) bindings[5]), ((ElmerioTextView) bindings[3]), ((ElmerioTextView) bindings[6]), ((ElmerioTextView) bindings[4]), ((ElmerioTextView) bindings[2]), ((ElmerioTextView) bindings[9]));
        this.rootLayout.setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding(root) can return
        // it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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

    /** Inflates section_special_counter. */
    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.section_special_counter, parent, attachToParent);
    }
}
