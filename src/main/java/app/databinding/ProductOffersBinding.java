/*
 * Binds a frame holding a recycler of product offers, with no bound expressions. The constructor
 * hands the recycler to the parent and tags the root, and a pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;

public final class ProductOffersBinding extends ListBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ProductOffersBinding(View root) {
        // Two slots: the frame at 0 and rv_product_offers at 1 through viewIdMap.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
    }

    private ProductOffersBinding(View root, Object[] bindings) {
        // Only the recycler from slot 1 reaches the parent.
        super(null, root, (RecyclerView) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null); // main container

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This value only matters to hasPendingBindings, because executeBindings tests no
            // bits.
            dirtyFlags = 2L;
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

        synchronized (this) {
            // With nothing to bind, a pass only clears the flags.
            dirtyFlags = 0L;
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_product_offers, 1);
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
