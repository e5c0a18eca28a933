/*
 * Binds the fixed banner section layout to its root layout and banner image view. The constructor
 * maps both views, clears the root's tag, registers itself on the view and requests a full rebind.
 * No variables or observable fields are bound, so the dirty flag only records that a pass is
 * pending, and executeBindings just clears it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;

public final class BannerBinding extends AvatarCardBinding {

    /**
     * Puts the banner image's view id in slot 1 of the bindings array; slot 0 is the layout root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_banner, 1);
    }

    public BannerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates detached and attaches by hand, so the binding is always built on the inflated
        // layout root and not on the parent that an attaching inflate would return.
        View view = inflater.inflate(R.layout.section_custom_categories_fixed_banner, root, false);
        if (attachToRoot) root.addView(view);
        return new BannerBinding(view);
    }

    private BannerBinding(View view, Object[] bindings) {
        // The slot count of 2 passed to mapBindings covers exactly these two entries: slot 1 holds
        // the image and slot 0 the root layout.
        super(null, view, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0]);
        container.setTag(null);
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
}
