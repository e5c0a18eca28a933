/*
 * Binds a section header of a separator line and a title under a ConstraintLayout, passing only
 * the root to the base class. The constructor maps three slots, tags the root with the binding and
 * marks it dirty. No variables are accepted, and a binding pass only clears the flags, so this
 * class never changes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SectionSeparatorBinding extends BaseRootBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separator_line, 1);
        sViewsWithIds.put(R.id.tv_section_title, 2);
    }

    public long mDirtyFlags = -1L;

    public SectionSeparatorBinding(View view) {
        // Three slots: slot 0 is cast to the ConstraintLayout whose tag is cleared, and slots 1
        // and 2 come from the ids in sViewsWithIds.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private SectionSeparatorBinding(View view, Object[] bindings) {
        super(null, view);
        // Only checks the view types; the views themselves are not stored.
        View separatorLine = (View) bindings[1];
        ElmerioTextView sectionTitle = (ElmerioTextView) bindings[2];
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
