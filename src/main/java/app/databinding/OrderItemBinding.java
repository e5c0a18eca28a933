/*
 * Concrete binding for an order row. The constructor resolves the icon, title, subtitle and date
 * views from the ids in viewsWithIds and passes them to IconTextsBinding. It has no variables, so
 * executeBindings only clears the pending flag that invalidateAll sets, setVariable rejects every
 * id and onFieldChange reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OrderItemBinding extends IconTextsBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_icon, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.tv_sub_title, 3);
        sparseIntArray.put(R.id.tv_date, 4);
    }

    public OrderItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewsWithIds));
    }

    // The views of the layout are looked up once and handed to the superclass.
    private OrderItemBinding(View view, Object[] bindings) {
        // The arguments follow the slots tv_icon, tv_date, tv_sub_title and tv_title, then null
        // for the last parameter; the root in slot 0 only has its tag cleared and is not passed
        // on.
        super(view, (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2], null);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
