/*
 * Binds a selected-option cell. The constructor maps an image and two text views into the
 * inherited fields, and the only bound effect is rounding the image's corners on the first pass
 * after invalidateAll. The static inflate skips DataBindingUtil and passes the inflated view
 * straight to the public constructor, which maps it with mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class OptionValueBinding extends ProfileHeaderBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Three ids map into slots 2 to 4 of a five-slot array. Slot 0 is the root
        // ConstraintLayout and slot 1 the tagged image.
        OptionValueBinding.sViewsWithIds.put(R.id.vertical_guide_line, 2);
        OptionValueBinding.sViewsWithIds.put(R.id.tv_option_name, 3);
        OptionValueBinding.sViewsWithIds.put(R.id.tv_value_name, 4);
    }

    public OptionValueBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, OptionValueBinding.sViewsWithIds));
    }

    private OptionValueBinding(View view, Object[] bindings) {
        super(null, view, (ShapeableImageView) bindings[1], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4]);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // In this class only invalidateAll sets bit 1, so the corners are applied once per
        // invalidation rather than on every frame.
        if ((dirtyFlags & 1L) != 0L) {
            BindingAdapters.setImageCorners(this.avatarImage, 2f, 0f, 0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPending;
        synchronized (this) {
            hasPending = true;
            if (this.mDirtyFlags != 0) {
            } else {
                hasPending = false;
            }
        }
        return hasPending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted, since the binding has nothing to bind besides the corner
        // style.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

   /** Inflates cell_option_selected; OptionValueBinding is the implementation. */
   public static ProfileHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return new OptionValueBinding(inflater.inflate(R.layout.cell_option_selected, parent, attachToParent));
   }
}
