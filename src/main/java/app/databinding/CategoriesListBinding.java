/*
 * Binds a list screen whose ConstraintLayout root holds a swipe-refresh container and a
 * RecyclerView, and exposes them as RefreshListBinding's list and refresh. Nothing is bound from
 * data. The constructor maps the views, tags the root with this binding and requests a rebind, and
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;

public final class CategoriesListBinding extends RefreshListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.swipe_refresh, 1);
        viewsWithIds.put(R.id.rv_categories, 2);
    }

    public CategoriesListBinding(View root) {
        // Uses 3 slots: the root at 0, swipe_refresh at 1 and rv_categories at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    public static CategoriesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // LayoutInflater.inflate with attachToRoot true would return the parent rather than the
        // inflated view, so the view is inflated detached. root still supplies its layout
        // parameters, and the view is added by hand below.
        View view = inflater.inflate(R.layout.fragment_default_categories, root, false);
        // root must not be null when attachToRoot is true, since addView is called on it.
        if (attachToRoot) root.addView(view);
        return new CategoriesListBinding(view);
    }

    private CategoriesListBinding(View root, Object[] bindings) {
        // The superclass takes its arguments in a different order from the slots: the RecyclerView
        // at slot 2 becomes list, and the SwipeRefreshLayout at slot 1 becomes refresh.
        super(null, root, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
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
