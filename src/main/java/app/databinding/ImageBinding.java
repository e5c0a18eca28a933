/*
 * Concrete binding for the cell_famous_brand layout: a ConstraintLayout root holding one
 * ShapeableImageView. Construction maps both views, registers the binding on the root and marks it
 * dirty. The next executeBindings applies fixed corner styling to the image, and after that
 * nothing is pending until invalidateAll runs again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;

import app.databinding.adapters.BindingAdapters;

public final class ImageBinding extends ImageCardBinding2  {
    public long dirtyFlags = -1;
    public ImageBinding(View root) {
        // No id map is passed, so both slots are filled from binding tags; slot 0 becomes
        // rootLayout and slot 1 becomes imageView.
        this(root, mapBindings(null, root, 2, null, null));
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating unattached and then adding the view keeps the binding on the inflated view,
        // whereas inflate with attach true would return the parent; root must be non-null when
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.cell_famous_brand, root, false);
        if (attachToRoot) root.addView(view);
        return new ImageBinding(view);
    }

    private ImageBinding(View root, Object[] bindings) {
        super(null, root, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0]);
        imageView.setTag(null);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized(this) {
            flags = dirtyFlags;
            // Reading and clearing the flags under the lock means an invalidate arriving mid-bind
            // sets them again instead of being lost.
            dirtyFlags = 0;
        }
        if((flags & 0x1L) != 0) {
            BindingAdapters.setImageCorners(imageView, 8.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
