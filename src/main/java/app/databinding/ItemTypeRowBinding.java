/*
 * Concrete binding for a row with an image and a name text. It holds no variables, so
 * executeBindings only clears the flags, and the flag cycle only tracks whether the initial pass
 * is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ItemTypeRowBinding extends IconTextBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The image and the name take slots 1 and 2 of the bindings array, and the root takes slot
        // 0.
        viewIds.put(R.id.iv_item_type, 1);
        viewIds.put(R.id.tv_name, 2);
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
            // A single bit is enough because nothing here depends on data.
            dirtyFlags = 1L;
        }requestRebind();
    }

    public ItemTypeRowBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    // bindings holds the mapped views; index 0 is the root layout
    private ItemTypeRowBinding(View view, Object[] bindings) {
        // The ConstraintLayout root's tag is cleared and this binding is stored on the view under
        // R.id.dataBinding. invalidateAll then requests the first pass.
        super(null, view, (AppCompatImageView) bindings[1], (ElmerioTextView) bindings[2]);dirtyFlags = -1L;((ConstraintLayout) bindings[0]).setTag(null);view.setTag(R.id.dataBinding, this);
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
}
