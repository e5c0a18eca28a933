/*
 * Concrete binding for the pager indicator. It finds the list and the count text by id and
 * registers itself on the root view. The layout binds no expressions, so executeBindings only
 * clears dirtyFlags; that is what lets hasPendingBindings turn false after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IndicatorBindingImpl extends IndicatorBinding {

    public long dirtyFlags;

    public IndicatorBindingImpl(View view) {
        // mapBindings returns 3 slots. Slot 0 is the root, and slots 1 and 2 are filled from the
        // ids in viewIds.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    private IndicatorBindingImpl(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[1], (ElmerioTextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this instance from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_indicator, 1);
        viewIds.put(R.id.tv_count_indicator, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 1 only marks that a pass is pending; no view depends on it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass. Without it, hasPendingBindings would keep
            // returning true.
            this.dirtyFlags = 0L;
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
