/*
 * Binds a row with a start icon, a name text and an end icon under a ConstraintLayout. The
 * constructor maps the three ids to slots 1 to 3, passes them to the base class, tags the root
 * with the binding and marks it dirty. No variables are accepted, and a binding pass only clears
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconTextBinding3 extends IconTextBaseBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_start_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_end_icon, 3);
    }

    public long mDirtyFlags = -1L;

    public IconTextBinding3(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private IconTextBinding3(View view, Object[] bindings) {
        // Argument order differs from slot order: slot 3 (tv_end_icon) comes first and slot 1
        // (tv_start_icon) last. Both icon views share a type, so a swap would still compile.
        super(null, view, (ElmerioIcons) bindings[3], (ElmerioTextView) bindings[2], (ElmerioIcons) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
