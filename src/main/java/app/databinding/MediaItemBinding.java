/*
 * Binds a slider image cell holding an image, a play overlay icon and a 3D icon. The constructor
 * maps four slots, clears the root tag, registers itself on the view and requests a rebind.
 * Nothing is bound, so executeBindings only clears the pending flag. inflate returns this class
 * through its ImageIconBinding parent type.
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
import com.elmerio.views.widgets.ElmerioIcons;

public final class MediaItemBinding extends ImageIconBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 are located by view id; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.btn_play_overlay, 2);
        sViewsWithIds.put(R.id.iv_3d, 3);
    }

    public MediaItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private MediaItemBinding(View view, Object[] bindings) {
        // The base constructor receives the play overlay icon (slot 2), the 3D icon (slot 3) and
        // the image (slot 1), in that order.
        super(null, view, (ElmerioIcons) bindings[2], (ElmerioIcons) bindings[3], (ShapeableImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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

    /** Inflates cell_slider_image; MediaItemBinding is the implementation. */
    public static ImageIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the binding maps the cell root; it is then
        // added to the parent only when asked.
        View root = inflater.inflate(R.layout.cell_slider_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MediaItemBinding(root);
    }
}
