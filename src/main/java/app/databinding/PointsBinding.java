/*
 * Binds a three-step points card. Three marker views, three name labels and two connecting lines
 * are found by id, the card root by its tag, and all nine go to the parent binding. No expressions
 * are bound, so each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class PointsBinding extends DetailRowBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.first_point_view, 1);
        VIEW_INDEXES.put(R.id.tv_first_name, 2);
        VIEW_INDEXES.put(R.id.second_point_view, 3);
        VIEW_INDEXES.put(R.id.tv_second_name, 4);
        VIEW_INDEXES.put(R.id.third_point_view, 5);
        VIEW_INDEXES.put(R.id.tv_third_name, 6);
        VIEW_INDEXES.put(R.id.first_line, 7);
        VIEW_INDEXES.put(R.id.second_line, 8);
    }

    public long dirtyFlags = -1;


    public PointsBinding(View root) {
        // Nine slots, indexes 0 to 8; index 0 is the card root and the rest follow VIEW_INDEXES.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, VIEW_INDEXES));
    }

    private PointsBinding(View root, Object[] bindings) {
        // The parent takes the views in its own order, not slot order: first_line (7), the first
        // marker (1), the root (0), second_line (8), the second and third markers (3, 5), then the
        // three names (2, 4, 6).
        super(null, root, ((View) bindings[7]), ((View) bindings[1]), ((ConstraintLayout) bindings[0]), ((View) bindings[8]), ((View) bindings[3]), ((View) bindings[5]), ((ElmerioTextView) bindings[2]), ((ElmerioTextView) bindings[4]), ((ElmerioTextView) bindings[6]));
        this.cardLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
