/*
 * Data binding for a layout with no variables: mapBindings sorts the views into slots for the base
 * class, and dirtyFlags only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;

/**
 * Binding of fragment_all_comments: the root, its refresh layout and the comments list. Nothing
 * is bound from variables.
 */
public final class FragmentAllCommentsBindingImpl extends RefreshListBinding2 {
    /**
     * Maps each child id to the slot mapBindings fills: slot 0 is the root, 1 the refresh layout,
     * 2 the list, matching the casts below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts nonzero, so hasPendingBindings reports true until executeBindings first clears it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.swipe_refresh, 1);
        viewIds.put(R.id.rv_comments, 2);
    }

    public FragmentAllCommentsBindingImpl(View root) {
        // 3 is the slot count: the root plus the two ids in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    private FragmentAllCommentsBindingImpl(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], null);
        this.rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil find it from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
