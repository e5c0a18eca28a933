/*
 * Concrete TabLayoutBinding for a layout that holds a TabLayout inside a ConstraintLayout root. It
 * maps both views, passes them up and does no binding work. Its inflate helper skips
 * DataBindingUtil and builds the binding directly from the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.aloyayri.R;

public final class TabsBinding extends TabLayoutBinding {


    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the TabLayout is found by id, in slot 1; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.tb_categories, 1);
    }


    public TabsBinding(View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    public static TabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false lets root supply layout params without adding the
        // view; with true, LayoutInflater would return root instead of the inflated layout.
        View view = inflater.inflate(R.layout.view_categories_home_page, root, false);
        // The view is added by hand so the binding below is always built on the inflated layout
        // and not on root.
        if (attachToRoot) root.addView(view);
        // Constructing the binding maps the views, tags the root with this binding and schedules
        // the first pass.
        return new TabsBinding(view);
    }

    private TabsBinding(View root, Object[] bindings) {
        super(null, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        // rootLayout is slot 0, the root view itself, so this clears the root's layout tag.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so the pass only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
