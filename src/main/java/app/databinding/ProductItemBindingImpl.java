/*
 * Binds the product card by id only. mapBindings places the image, name, price and previous-price
 * views in slots 1 to 4, and the constructor passes them to ImageTextItemBinding. No binding pass
 * changes a view; the dirty bit 0x1 from invalidateAll just keeps hasPendingBindings true until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProductItemBindingImpl extends ImageTextItemBinding {

    public long mDirtyFlags = -1L;

    public ProductItemBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEW_INDEX_MAP));
    }

    private ProductItemBindingImpl(View root, Object[] bindings) {
        // Five slots; indices 1 to 4 all come from VIEW_INDEX_MAP and must stay below 5.
        // The price views are passed in the order 4, 3, 2, which differs from their id order; it
        // must match the superclass parameters.
        super(null, root, (ShapeableImageView)bindings[1],
                (ElmerioTextView) bindings[4],
                (ElmerioTextView) bindings[3],
                (ElmerioTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root, now untagged, stores this binding under R.id.dataBinding, which is how
        // DataBindingUtil finds it for the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        // Ids map straight to slots: iv_product 1, tv_product_name 2, tv_price 3,
        // tv_previous_price 4. A missing id leaves its field null.
        VIEW_INDEX_MAP.put(R.id.iv_product, 1);
        VIEW_INDEX_MAP.put(R.id.tv_product_name, 2);
        VIEW_INDEX_MAP.put(R.id.tv_price, 3);
        VIEW_INDEX_MAP.put(R.id.tv_previous_price, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        // There is nothing to bind, so the pass only clears the flags, under the same lock
        // invalidateAll uses.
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
