/*
 * Binds a product cell with an image, a price text and a title over a ConstraintLayout with a
 * vertical guideline. Views are mapped by id in the constructor and passed to the superclass, and
 * executeBindings only clears the flags. The static inflate inflates cell_product_group itself and
 * builds this class directly instead of asking DataBindingUtil.
 */
package app.databinding;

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

public final class ProductPriceItemBindingImpl extends AbstractShapeImageBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vertical_guide_line, 1);
        sViewsWithIds.put(R.id.iv_product, 2);
        sViewsWithIds.put(R.id.tv_product_price, 3);
        sViewsWithIds.put(R.id.tv_main_title, 4);
    }

    public long mDirtyFlags = -1L;

    public ProductPriceItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ProductPriceItemBindingImpl(View root, Object[] bindings) {
        // The superclass order is image (slot 2), layout (slot 0), title (slot 4), then price
        // (slot 3). The two texts share a type, so swapping them would still compile.
        super(null, root, (ShapeableImageView)bindings[2], (ConstraintLayout)bindings[0]
            , (ElmerioTextView)bindings[4], (ElmerioTextView)bindings[3]
            );
        layout.setTag(null);
        // The guideline from slot 1 is cast only to a local and is not stored.
        Guideline verticalGuideLine = (Guideline) bindings[1];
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

    /** Inflates cell_product_group; ProductPriceItemBindingImpl is the implementation. */
    public static AbstractShapeImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, and the view is added to parent by hand below. So parent
        // must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.cell_product_group, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The declared return type is the abstract class, but the object returned is always this
        // implementation.
        return new ProductPriceItemBindingImpl(view);
    }
}
