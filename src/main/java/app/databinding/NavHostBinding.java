/*
 * Concrete binding for a ConstraintLayout root that holds nav_host_activity. It binds no data, so
 * its flag methods only record one pending pass and clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;

public final class NavHostBinding extends ActivityMainBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // nav_host_activity takes slot 1, and only the root in slot 0 is passed to
        // ActivityMainBinding.
        viewIds.put(R.id.nav_host_activity, 1);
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

    public NavHostBinding(View view) {
        // Two slots: the root and nav_host_activity.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 2, null, viewIds));
    }

    // bindings holds the mapped views; index 0 is the root layout
    private NavHostBinding(View view, Object[] bindings) {
        // bindings[0] is passed to ActivityMainBinding and also has its tag cleared. The root view
        // then carries this binding under R.id.dataBinding.
        super(null, view, (ConstraintLayout) bindings[0]);dirtyFlags = -1L;((ConstraintLayout) bindings[0]).setTag(null);view.setTag(R.id.dataBinding, this);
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
}
