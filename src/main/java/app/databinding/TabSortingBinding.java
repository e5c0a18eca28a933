/*
 * Binds a tab bar with a sorting control: four views found by id are handed to the base class.
 * With no variables, executeBindings only clears the flags that invalidateAll set to 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.tapView.TabView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class TabSortingBinding extends AbstractTabViewBinding {

    // Views with ids, keyed to their slot in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.sorting_view, 1);
        viewIds.put(R.id.tv_sorting, 2);
        viewIds.put(R.id.tv_icon, 3);
        viewIds.put(R.id.tab_view, 4);
    }

    public TabSortingBinding(final View _root) {
        // Five slots: the root in 0 and the four ids above in 1 to 4.
        this(_root, ViewDataBinding.mapBindings(null, _root, 5, null, viewIds));
    }

    private TabSortingBinding(final View _root, final Object[] bindings) {
        // The order for the base class is sorting container (slot 1), tab view (4), icon (3), then
        // sorting text (2).
        super(null, _root, (ConstraintLayout) bindings[1], (TabView) bindings[4], (ElmerioIcons) bindings[3], (ElmerioTextView) bindings[2]);
        final ConstraintLayout binding_0 = (ConstraintLayout) bindings[0];

        // Only the root's tag is cleared, because the other four views were located by id.
        binding_0.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass just resets the flags, which makes hasPendingBindings false
        // until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
        synchronized(this) {
            dirtyFlags = 0x1L;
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
