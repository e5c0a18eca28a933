/*
 * Binds a row with an image, an option name, a download view and a value view to IconCardBinding3,
 * and sets the image's corners. The view tree is mapped into five slots, the views go to the base
 * constructor and their tags are cleared. invalidateAll then schedules the first pass, and each
 * pass after an invalidation applies the corner setting once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.adapters.BindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class OptionFileBinding extends IconCardBinding3  {

    /**
     * Slots 2 to 4 are found by id; slot 0 (root) and slot 1 (image) are filled by mapBindings
     * without this table.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.tv_option_name, 2);
        idToIndex.put(R.id.tv_download_file, 3);
        idToIndex.put(R.id.tv_value_name, 4);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    public OptionFileBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, idToIndex));
    }

    private OptionFileBinding(View view, Object[] bindings) {
        // The download view is slot 3 and the value view slot 4, both ElmerioTextWithIconView.
        super(null, view, (ShapeableImageView) bindings[1], (ElmerioTextWithIconView) bindings[3], (ElmerioTextView) bindings[2], (ElmerioTextWithIconView) bindings[4]);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is the only flag used here. It is set by invalidateAll and cleared above before
        // the corners are applied, so a second pass without a new invalidation does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setImageCorners(this.imageView, 2f, 0f, 0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
