/*
 * Concrete empty-state binding: it finds the layout's views through mapBindings and hands them to
 * the base class. It binds no variables, so a binding pass only clears its dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class EmptyStateBindingImpl extends EmptyStateBinding {

    // Views with ids, keyed to their slot in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x1, and
     * executeBindings clears it to zero.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.tv_empty_state_icon, 1);
        viewIds.put(R.id.tv_empty_state_title, 2);
        viewIds.put(R.id.tv_empty_state_message, 3);
    }

    public EmptyStateBindingImpl(final View _root) {
        // Four slots: slot 0 holds the root, and slots 1 to 3 hold the icon, title and message
        // found by the ids above.
        this(_root, ViewDataBinding.mapBindings(null, _root, 4, null, viewIds));
    }

    private EmptyStateBindingImpl(final View _root, final Object[] bindings) {
        // Slot 3 (the message id) goes to the message parameter and slot 2 (the title id) to
        // title, which matches the base constructor's parameter order.
        super(null, _root, (LinearLayout) bindings[0], (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2]);

        this.container.setTag(null);
        // Tagging the root lets the library find this binding again from the view.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
