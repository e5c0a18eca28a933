/*
 * Binds a rating row with start and end icons, a name and a rating result view, handing the end
 * icon, name and result to IconTextBinding4 as icon, label and container. Nothing is bound from
 * data. The dirty flag only records a pending rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class RatingItemBinding extends IconTextBinding4 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.tv_start_icon, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.tv_rating_successful, 3);
        viewsWithIds.put(R.id.tv_end_icon, 4);
    }

    public RatingItemBinding(View root) {
        // Uses 5 slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RatingItemBinding(View root, Object[] bindings) {
        // Uses IconTextBinding4's icon-first overload: slot 4 (tv_end_icon) becomes icon, slot 2
        // (tv_name) becomes label, and slot 3 (tv_rating_successful) becomes container.
        super(null, root, (ElmerioIcons) bindings[4], (ElmerioTextView) bindings[2], (ElmerioTextWithIconView) bindings[3]);
        // The start icon is mapped but not kept in a field.
        ElmerioIcons startIcon = (ElmerioIcons) bindings[1];
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag once it has been found.
        constraintLayout.setTag((Object) null);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
