/*
 * Binds a bottom-tab background layout made of five frame containers, each holding one background
 * view. All are found by id and handed to the superclass in container and background pairs. No
 * values are bound, so executeBindings only clears the dirty flag. Unlike the
 * DataBindingUtil-based inflaters, inflate builds the binding itself from the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;

public final class ImageGridBinding extends ProductOptionsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Containers take the odd slots 1 to 9, and each background view takes the next even slot,
        // 2 to 10. Slot 0 is the root LinearLayoutCompat, which gives an 11-slot array.
        ImageGridBinding.sViewsWithIds.put(R.id.bg_0_container, 1);
        ImageGridBinding.sViewsWithIds.put(R.id.bg_0, 2);
        ImageGridBinding.sViewsWithIds.put(R.id.bg_1_container, 3);
        ImageGridBinding.sViewsWithIds.put(R.id.bg_1, 4);
        ImageGridBinding.sViewsWithIds.put(R.id.bg_2_container, 5);
        ImageGridBinding.sViewsWithIds.put(R.id.bg_2, 6);
        ImageGridBinding.sViewsWithIds.put(R.id.bg_3_container, 7);
        ImageGridBinding.sViewsWithIds.put(R.id.bg_3, 8);
        ImageGridBinding.sViewsWithIds.put(R.id.bg_4_container, 9);
        ImageGridBinding.sViewsWithIds.put(R.id.bg_4, 10);
    }

    public ImageGridBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, ImageGridBinding.sViewsWithIds));
    }

    public static ImageGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attach set to false returns the layout's own root, which the binding
        // needs; with true, inflate would return the parent instead. root is still passed so it
        // can supply layout params.
        View view = inflater.inflate(R.layout.view_custom_background_bottom_tabs, root, false);
        // root must be non-null when attachToRoot is true, or addView throws a
        // NullPointerException.
        if (attachToRoot) root.addView(view);
        return new ImageGridBinding(view);
    }

    private ImageGridBinding(View view, Object[] bindings) {
        super(null, view, (View) bindings[2], (FrameLayout) bindings[1], (View) bindings[4], (FrameLayout) bindings[3],
                (View) bindings[6], (FrameLayout) bindings[5], (View) bindings[8], (FrameLayout) bindings[7],
                (View) bindings[10], (FrameLayout) bindings[9], (LinearLayoutCompat) bindings[0]);
        this.compatLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
