/*
 * Binds a product section: a separator line, a section title, a show-all text and a product list
 * on a constraint root, plus a barrier that is only cast. No expressions are bound, so the dirty
 * flags serve only to answer hasPendingBindings. A static inflate creates the binding through
 * DataBindingUtil.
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
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SectionProductsBindingImpl2 extends ListBinding2  {

    /**
     * Every view except the root is found by id, in slots 1 to 5.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.separator_line, 1);
        viewIdIndex.put(R.id.tv_section_title, 2);
        viewIdIndex.put(R.id.tv_show_all, 3);
        viewIdIndex.put(R.id.barrier, 4);
        viewIdIndex.put(R.id.rv_products, 5);
    }

    public SectionProductsBindingImpl2(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndex));
    }
    private SectionProductsBindingImpl2(View root, Object[] bindings) {
        // The list in slot 5 is passed first, because the order follows the base constructor's
        // parameters.
        super(null, root
            , (RecyclerView) bindings[5]
            , (View) bindings[1]
            , (ElmerioAutoTextSizeView) bindings[2]
            , (ElmerioTextView) bindings[3]
            );
        // The barrier is not kept by the binding; it is only cast.
        Barrier barrier = (Barrier) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
 {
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
        // Clearing the flags is the whole pass; until it runs, hasPendingBindings reports true
        // after each invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Inflates view_recycler_with_section. */
    public static SectionProductsBindingImpl2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class for view_recycler_with_section, and the result
        // is cast to this type on return.
        return DataBindingUtil.inflate(inflater, R.layout.view_recycler_with_section, parent, attachToParent);
    }
}
