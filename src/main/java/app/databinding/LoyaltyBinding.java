/*
 * Binds a loyalty screen made of a swipe-refresh container and a recycler view. Both views go to
 * the parent binding, and the binding registers itself on the root. No expressions are bound, so a
 * rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;

public final class LoyaltyBinding extends RefreshableRecyclerBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.rv_loyalty, 1);
    }

    public long dirtyFlags = -1;


    public LoyaltyBinding(View root) {
        // Two slots: the swipe-refresh root at index 0, found by its tag, and rv_loyalty at index
        // 1, found by id.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, VIEW_INDEXES));
    }

    private LoyaltyBinding(View root, Object[] bindings) {
        super(null, root, ((RecyclerView) bindings[1]), ((SwipeRefreshLayout) bindings[0]));
        // Clears the layout tag that mapBindings used to find this view, which leaves the tag free
        // for other use.
        this.refreshLayout.setTag(null);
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
        // requestRebind schedules executeBindings to run later instead of running it at once.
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
}
