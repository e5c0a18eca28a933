/*
 * Binds a layout that pairs a date input and a time input under a LinearLayout root. The
 * constructor maps both by id, hands them to the superclass and schedules a rebind. Because no
 * variables are bound, that rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.timeInputView.TimeView;

public final class DateTimeInputBindingImpl extends AbstractDateTimeBinding {

    /**
     * The date view goes to slot 1 and the time view to slot 2, matching the casts in the
     * constructor. Slot 0 is the root, so there are three slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date_view, 1);
        sViewsWithIds.put(R.id.time_view, 2);
    }

    public long mDirtyFlags = -1L;

    public DateTimeInputBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private DateTimeInputBindingImpl(View root, Object[] bindings) {
        super(null, root, (DateView)bindings[1], (TimeView)bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind; until it runs, hasPendingBindings reports true.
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
