/*
 * Binds a product card: the parent gets the like button, product image, root, quantity view and
 * seven text views from 13 slots. The barrier and flexbox are only type-checked. The one piece of
 * binding work gives the like button a white rounded background and subtitleView a lighter_border
 * background with twice the rounding value. invalidateAll sets bit 1, which is the only bit that
 * executeBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.BindingAdapters;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.like.LikeButton;
import com.elmerio.aloyayri.R;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProductItemBinding2 extends QuantityCartBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ProductItemBinding2(View root) {
        // Slots 3 to 12 come from viewIdMap. Slots 0, 1 and 2 come from tagged views, which are
        // the ones whose tags are cleared below.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, viewIdMap));
    }

    private ProductItemBinding2(View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameter order, and each cast throws
        // if a slot holds another view type.
        super(null, root, (LikeButton) bindings[2], (ShapeableImageView) bindings[3],
                (ConstraintLayout) bindings[0], (QuantityItemView) bindings[12], (ElmerioTextView) bindings[5],
                (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[8], (ElmerioTextView) bindings[7],
                (ElmerioTextView) bindings[11], (ElmerioTextView) bindings[9], (ElmerioTextView) bindings[10]);

        // barrier and flexbox_layout are not kept in fields
        Barrier barrier = (Barrier) bindings[4];
        // The casts on slots 4 and 6 still check their types, though neither view is stored.
        FlexboxLayout flexboxLayout = (FlexboxLayout) bindings[6];

        // Clears the binding tags of the three views that were found by tag rather than by id.
        likeButton.setTag(null);
        rootLayout.setTag(null); // main container
        subtitleView.setTag(null);

        // Stores the binding on the root view under R.id.dataBinding so it can be found again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag that executeBindings tests.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {

        long dirtyFlagsCopy;

        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set during the pass is kept for a later
            // one.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0L;
        }

        if ((dirtyFlagsCopy & 1L) != 0L) {
            // The like button uses white as its color and 8.0f as its fourth argument.
            BindingAdapters.setBackground(likeButton, ViewDataBinding.getColorFromResource(likeButton, R.color.white),
                    0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            // subtitleView uses lighter_border and 16.0f as its fourth argument, double the like
            // button's value.
            BindingAdapters.setBackground(subtitleView, ViewDataBinding.getColorFromResource(subtitleView, R.color.lighter_border),
                    0.0f, 0, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    static {
        // The slot numbers here must match the indexes cast in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_product, 3);
        viewIdMap.put(R.id.barrier, 4);
        viewIdMap.put(R.id.tv_details, 5);
        viewIdMap.put(R.id.flexbox_layout, 6);
        viewIdMap.put(R.id.tv_price, 7);
        viewIdMap.put(R.id.tv_previous_price, 8);
        viewIdMap.put(R.id.tv_remaining_quantity, 9);
        viewIdMap.put(R.id.tv_sold_times, 10);
        viewIdMap.put(R.id.tv_product_name, 11);
        viewIdMap.put(R.id.quantity_view, 12);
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
