/*
 * Binds a layout holding a rounded image, a title text and two guidelines. The constructor
 * collects the views by id into an array, hands the image and text to the superclass, and
 * registers itself on the root view. No variables are accepted and executeBindings only clears the
 * dirty flags, so rebinding never writes to the views.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class BannerTitleBindingImpl extends AbstractImageTextBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is kept for
     * the root, so the ids take slots 1 through 4 and the array size passed below is 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rounder_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.guideline15, 3);
        sViewsWithIds.put(R.id.guideline85, 4);
    }

    /**
     * Starts with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll sets 0x1 and the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public BannerTitleBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private BannerTitleBindingImpl(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout)bindings[0], (ShapeableImageView)bindings[1]
            , (ElmerioTextView)bindings[2]);
        // Clears the binding tag on the root layout once mapBindings has read it.
        layout.setTag(null);
        // The two guidelines from slots 3 and 4 are cast only to locals and are not exposed on the
        // binding.
        Guideline guideline15Dp = (Guideline) bindings[3];
        Guideline guideline85Dp = (Guideline) bindings[4];
        // Stores this binding on the root under R.id.dataBinding so DataBindingUtil.getBinding can
        // return it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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

    /** Inflates cell_square_photos_circle. */
    public static BannerTitleBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The return type is inferred from this method's signature, so if a different binding
        // class were registered for the layout the call would fail here with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.cell_square_photos_circle, parent, attachToParent);
    }
}
