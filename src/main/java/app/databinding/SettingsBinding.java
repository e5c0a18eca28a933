/*
 * Binds a three-slot layout and passes its views to ListRefreshBinding2 with a null last argument:
 * a root ConstraintLayout taken from its tag in slot 0, plus a SwipeRefreshLayout and a
 * RecyclerView found by id. executeBindings applies nothing and only clears the dirty flags that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;

public final class SettingsBinding extends ListRefreshBinding2 {

    /**
     * Slot 0 is absent, so mapBindings fills it from the tagged root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        viewIds.put(R.id.swipe_refresh, 1);
        viewIds.put(R.id.rv_settings, 2);
    }

    public SettingsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    private SettingsBinding(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], null);
        // Clears the lookup tag on the view held in mRootLayout before the binding registers on
        // the root.
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }
    @Override
    public final void executeBindings() {
        // Only resets the flags, so hasPendingBindings reports false once this pass runs.
        synchronized(this) {
            mDirtyFlags = 0L;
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
