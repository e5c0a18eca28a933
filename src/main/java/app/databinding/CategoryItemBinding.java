/*
 * Binds a category row with a name, an arrow icon, a sub-category list and a sub-item marker view,
 * passing the first three to ImageListBinding. It has no variables or observed fields. The dirty
 * flag only records that a rebind was requested, and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CategoryItemBinding extends ImageListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.tv_name, 1);
        viewsWithIds.put(R.id.iv_arrow, 2);
        viewsWithIds.put(R.id.rv_sub_category, 3);
        viewsWithIds.put(R.id.view_is_sub_item, 4);
    }

    public CategoryItemBinding(View root) {
        // Uses 5 slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private CategoryItemBinding(View root, Object[] bindings) {
        // Passed in ImageListBinding's order rather than slot order: the arrow at slot 2, the
        // sub-category list at 3 and the name at 1.
        super(null, root, (AppCompatImageView) bindings[2], (RecyclerView) bindings[3], (ElmerioTextView) bindings[1]);
        // The sub item marker is mapped but not kept in a field.
        View subItemMarker = (View) bindings[4];
        // This value is replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        // Ties the binding to its root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing is bound from data.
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
