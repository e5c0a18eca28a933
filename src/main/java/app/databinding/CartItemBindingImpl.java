/*
 * Binds the cart row layout by id alone. mapBindings places each view listed in VIEW_INDEX_MAP in
 * its slot, and the constructor hands seven of them to CartItemBinding2. No binding pass changes
 * any view: invalidateAll, hasPendingBindings and executeBindings only set, test and clear the one
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CartItemBindingImpl extends CartItemBinding2 {

    public long mDirtyFlags = -1L;

    public CartItemBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, VIEW_INDEX_MAP));
    }

    private CartItemBindingImpl(View root, Object[] bindings) {
        // Eleven slots, 0 to 10; every index in VIEW_INDEX_MAP must be below 11.
        // The price slots are passed as 5, 2, 4 in the order previousPrice, productName,
        // productPrice, matching the CartItemBinding2 parameters.
        super(null, root, (ConstraintLayout) bindings[7],
                (ShapeableImageView) bindings[1],
                (QuantityItemView) bindings[9],
                (ElmerioTextView) bindings[5],
                (ElmerioTextView) bindings[2],
                (ElmerioTextView) bindings[4],
                (ElmerioTextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's binding tag has just been cleared; it now stores this binding under
        // R.id.dataBinding so DataBindingUtil can return it for the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * Slots 3, 6 and 8 are filled here, but the constructor does not read them, so those views are
     * located without being exposed.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.iv_product, 1);
        VIEW_INDEX_MAP.put(R.id.tv_product_name, 2);
        VIEW_INDEX_MAP.put(R.id.constraintLayout, 3);
        VIEW_INDEX_MAP.put(R.id.tv_product_price, 4);
        VIEW_INDEX_MAP.put(R.id.tv_previous_price, 5);
        VIEW_INDEX_MAP.put(R.id.barrier, 6);
        VIEW_INDEX_MAP.put(R.id.container_quantity, 7);
        VIEW_INDEX_MAP.put(R.id.line_gray, 8);
        VIEW_INDEX_MAP.put(R.id.quantity_view, 9);
        VIEW_INDEX_MAP.put(R.id.tv_quantity, 10);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Sets the single bit 0x1; requestRebind then schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, since the field
            // starts at -1 and invalidateAll then sets 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        // With nothing to bind, the pass only resets the flags, under the same lock that
        // invalidateAll takes.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
