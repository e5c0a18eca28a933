/*
 * Concrete RecyclerEmptyBinding for a section with a separator, a title, a show-all text and a
 * RecyclerView. It maps these views and passes them up but binds nothing to them. executeBindings
 * only clears mDirtyFlags, so bit 0x1 from invalidateAll only keeps hasPendingBindings true until
 * the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.aloyayri.R;

public final class ProductSectionBinding extends RecyclerEmptyBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // All five child slots, 1 to 5, are found by id; slot 0 is the root, and no view needs a
        // layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_line, 1);
        sViewsWithIds.put(R.id.tv_section_title, 2);
        sViewsWithIds.put(R.id.tv_show_all, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.rv_products, 5);
    }

    public ProductSectionBinding(View root) {
        // Six slots: the root plus five id-mapped views.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ProductSectionBinding(View root, Object[] bindings) {
        super(null, root, (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[1]
            , (com.elmerio.views.widgets.ElmerioAutoTextSizeView) bindings[2]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 and schedules a pass, which only resets the flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, the pass only resets the flags so that hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced with 0x1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
}
