/*
 * Collects twenty view slots for an order product row and passes fifteen of them to
 * ProfileHeaderBinding in that class's parameter order. Only the FrameLayout in slot 0 has a tag
 * to clear; slots 1 to 19 are found by id. executeBindings applies nothing and only resets the
 * dirty flags, so a rebind does no view work. No variables are settable and no fields are
 * observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class OrderProductBinding extends ProfileHeaderBinding {

    /**
     * Every slot but 0 is listed, so mapBindings finds slots 1 to 19 by id and slot 0 by its tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        viewIds.put(R.id.main_view, 1);
        viewIds.put(R.id.container_product_info, 2);
        viewIds.put(R.id.iv_product, 3);
        viewIds.put(R.id.tv_product_name, 4);
        viewIds.put(R.id.tv_reservation_title, 5);
        viewIds.put(R.id.tv_reservation, 6);
        viewIds.put(R.id.tv_product_option_title, 7);
        viewIds.put(R.id.rv_options, 8);
        viewIds.put(R.id.tv_code_title, 9);
        viewIds.put(R.id.tv_code, 10);
        viewIds.put(R.id.tv_attachment, 11);
        viewIds.put(R.id.rv_attachment, 12);
        viewIds.put(R.id.view, 13);
        viewIds.put(R.id.container_price, 14);
        viewIds.put(R.id.guide_line_33, 15);
        viewIds.put(R.id.guide_line_66, 16);
        viewIds.put(R.id.tv_quantity, 17);
        viewIds.put(R.id.tv_price, 18);
        viewIds.put(R.id.tv_total, 19);
    }

    public OrderProductBinding(View root) {
        // Twenty slots, 0 through 19, one more than the highest index.
        this(root, ViewDataBinding.mapBindings(null, root, 20, null, viewIds));
    }

    private OrderProductBinding(View root, Object[] bindings) {
        // The RecyclerViews in slots 12 and 8 and the many ElmerioTextView slots share types, so a
        // swapped argument still compiles but wires the wrong view.
        super(null, root, (ConstraintLayout) bindings[2], (ShapeableImageView) bindings[3],
                (ConstraintLayout) bindings[1], (RecyclerView) bindings[12], (RecyclerView) bindings[8],
                (ElmerioTextView) bindings[11], (ElmerioTextWithIconView) bindings[10], (ElmerioTextView) bindings[9],
                (ElmerioTextView) bindings[18], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[7],
                (ElmerioTextView) bindings[17], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[5],
                (ElmerioTextView) bindings[19]);
        ConstraintLayout priceContainer = (ConstraintLayout) bindings[14];
        Guideline guideline = (Guideline) bindings[15];
        Guideline guideline1 = (Guideline) bindings[16];
        View divider = (View) bindings[13];
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers the binding on the root under the dataBinding key, so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 only marks pending work; executeBindings clears it without applying
                // anything.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }
    @Override
    public final void executeBindings() {
        // Resets the flags, so hasPendingBindings reports false after the scheduled pass.
        synchronized(this) {
            mDirtyFlags = 0L;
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
