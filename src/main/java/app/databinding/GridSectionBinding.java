/*
 * Binds a section title, a grid list and an arrow image under a ConstraintLayout. Construction
 * maps the views into a four-slot array, passes them to the base class, tags the root with the
 * binding and marks it dirty. Later binding passes only reset the flags, since no variables are
 * accepted.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class GridSectionBinding extends ItemListBaseBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_section_title, 1);
        sViewsWithIds.put(R.id.rv_grid, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 1 before any
     * pass runs; executeBindings returns it to 0.
     */
    public long mDirtyFlags = -1L;

    public GridSectionBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    public static GridSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so the binding wraps the view first. With attachToRoot true
        // the view is then added by hand, so root must be non-null in that case.
        View view = inflater.inflate(R.layout.section_custom_gategories_grid, root, false);
        if (attachToRoot) root.addView(view);
        return new GridSectionBinding(view);
    }

    private GridSectionBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (ElmerioTextView) bindings[1]);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
