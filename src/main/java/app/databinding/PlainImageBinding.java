/*
 * Binds the ImageCardBinding4 fields to a layout of a container holding one image, and sets the
 * image's corners. The constructor maps two slots with no id table and passes them to the base
 * class. It then clears their tags, tags the root with this binding and schedules a first pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.adapters.BindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;

public final class PlainImageBinding extends ImageCardBinding4 {

    public long dirtyFlags = -1;

    public PlainImageBinding(View view) {
        // Two slots and a null id table: slot 0 is the container and slot 1 the image, and no view
        // is looked up by id.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private PlainImageBinding(View view, Object[] bindings) {
        super(null, view, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.avatarImage.setTag(null);
        this.container.setTag(null);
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
        // Applies the corner setting only when bit 0x1, set by invalidateAll, was pending.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setImageCorners(this.avatarImage, 8f, 0f, 0f);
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
