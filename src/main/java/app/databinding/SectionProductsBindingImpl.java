/*
 * Binds a product section. The separator, title, show-all text, barrier and product list are found
 * by id, and four of them go to RecyclerSectionBinding. inflate builds the binding from
 * view_products_slider through DataBindingUtil. No binding pass changes a view; the dirty bit only
 * records that a pass is due.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SectionProductsBindingImpl extends RecyclerSectionBinding {

    public long mDirtyFlags = -1L;

    public SectionProductsBindingImpl(View root) {
        // Six slots hold the root plus ids 1 to 5; an index of 6 or more in VIEW_INDEX_MAP would
        // fall outside the array.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, VIEW_INDEX_MAP));
    }

    private SectionProductsBindingImpl(View root, Object[] bindings) {
        // The list in slot 5 comes first, then the separator in 1, the title in 2 and show-all in
        // 3. The barrier in slot 4 is located but not passed on.
        super(null, root, (RecyclerView)bindings[5],
                (View) bindings[1],
                (ElmerioTextView) bindings[2],
                (ElmerioTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.separator_line, 1);
        VIEW_INDEX_MAP.put(R.id.tv_section_title, 2);
        VIEW_INDEX_MAP.put(R.id.tv_show_all, 3);
        VIEW_INDEX_MAP.put(R.id.barrier, 4);
        VIEW_INDEX_MAP.put(R.id.rv_products, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Sets bit 0x1, so hasPendingBindings stays true until the scheduled
                // executeBindings clears it.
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

    /** Inflates view_products_slider. */
    public static SectionProductsBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding DataBindingUtil creates for this layout, typed as this class.
        return DataBindingUtil.inflate(inflater, R.layout.view_products_slider, parent, attachToParent);
    }
}
