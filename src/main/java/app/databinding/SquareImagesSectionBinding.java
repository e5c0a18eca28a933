/*
 * Concrete binding for a section with a separator line, a title text and a list of square images,
 * inflated from view_square_photos. It binds no data, so the flag cycle only tracks whether the
 * initial pass has run.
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

public final class SquareImagesSectionBinding extends ListEmptyBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These views take slots 1 to 3, and the root takes slot 0.
        viewIds.put(R.id.separator_line, 1);
        viewIds.put(R.id.tv_section_title, 2);
        viewIds.put(R.id.rv_square_images, 3);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }requestRebind();
    }

    public SquareImagesSectionBinding(View view) {
        // Four slots: the root plus the three mapped views.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
    }

    // bindings holds the mapped views; index 0 is the root layout
    private SquareImagesSectionBinding(View view, Object[] bindings) {
        // The super call reorders the slots into list, separator, title to match the
        // ListEmptyBinding constructor. The ConstraintLayout root's tag is then cleared and this
        // binding is stored on it.
        super(null, view, (RecyclerView) bindings[3], (View) bindings[1], (ElmerioTextView) bindings[2]);dirtyFlags = -1L;((ConstraintLayout) bindings[0]).setTag(null);view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Inflates view_square_photos. */
    public static SquareImagesSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding that DataBindingUtil associates with view_square_photos, typed as
        // this class.
        return DataBindingUtil.inflate(inflater, R.layout.view_square_photos, parent, attachToParent);
    }
}
