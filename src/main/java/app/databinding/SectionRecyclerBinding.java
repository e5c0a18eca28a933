/*
 * Binds a section made of a separator line, a title and a list under a ConstraintLayout. The
 * constructor maps four slots, passes the list, line and title to the base class, tags the root
 * with the binding and marks it dirty. No variables are accepted, and a binding pass only clears
 * the flags. The static inflate goes through DataBindingUtil for view_testimonials.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SectionRecyclerBinding extends ListItemBaseBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separator_line, 1);
        sViewsWithIds.put(R.id.tv_section_title, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public long mDirtyFlags = -1L;

    public SectionRecyclerBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private SectionRecyclerBinding(View view, Object[] bindings) {
        // Argument order is list (slot 3), separator (slot 1), title (slot 2), not slot order.
        super(null, view, (RecyclerView) bindings[3], (View) bindings[1], (ElmerioTextView) bindings[2]);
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

    /** Inflates view_testimonials. */
    public static SectionRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inferred return type adds a cast, so view_testimonials must bind to this class or
        // the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.view_testimonials, parent, attachToParent);
    }
}
