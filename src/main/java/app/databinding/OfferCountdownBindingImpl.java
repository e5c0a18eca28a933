/*
 * Concrete binding for the offer countdown header. It maps ten views by id plus the root, hands
 * them to the superclass in its parameter order, and registers itself on the root. No data is
 * bound, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OfferCountdownBindingImpl extends OfferCountdownBinding {

    /**
     * Id slots run from the offer icon at 1 to the days text at 10. The constructor remaps them,
     * so slot order and field order differ.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_special_offer, 1);
        sViewsWithIds.put(R.id.tv_expiry_date, 2);
        sViewsWithIds.put(R.id.counter_container, 3);
        sViewsWithIds.put(R.id.tv_second, 4);
        sViewsWithIds.put(R.id.tv_dotes_minutes, 5);
        sViewsWithIds.put(R.id.tv_minutes, 6);
        sViewsWithIds.put(R.id.tv_dotes_hours, 7);
        sViewsWithIds.put(R.id.tv_hours, 8);
        sViewsWithIds.put(R.id.tv_dotes_days, 9);
        sViewsWithIds.put(R.id.tv_days, 10);
    }

    /**
     * All bits stay set until invalidateAll in the constructor sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public OfferCountdownBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private OfferCountdownBindingImpl(View root, Object[] bindings) {
        // Positions matter because most arguments share a type. Slot 10 (tv_days) becomes
        // daysText, slot 9 (tv_dotes_days) becomes daysSeparator and slot 4 (tv_second) becomes
        // secondsText. Swapping two of them would compile and show the wrong value.
        super(null, root, (ConstraintLayout)bindings[3], (ElmerioTextView)bindings[10]
            , (ElmerioTextView)bindings[9], (ElmerioTextView)bindings[7], (ElmerioTextView)bindings[5]
            , (ElmerioTextView)bindings[2], (ElmerioTextView)bindings[8], (ElmerioTextView)bindings[6]
            , (ElmerioTextView)bindings[4], (ElmerioIcons)bindings[1]
            , (ConstraintLayout)bindings[0]);
        // rootLayout comes from slot 0, the root view, so this clears the root's binding tag.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
