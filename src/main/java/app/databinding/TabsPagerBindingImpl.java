/*
 * Binds the size guide sheet. mapBindings finds the tab layout and view pager by id, but only the
 * root RelativeLayout is handed to RelativeContainerBinding. executeBindings merely clears the
 * dirty flag, and inflate builds the binding with its own constructor from the inflated view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.aloyayri.R;

public final class TabsPagerBindingImpl extends RelativeContainerBinding {

    public long mDirtyFlags = -1L;

    public TabsPagerBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, VIEW_INDEX_MAP));
    }

    private TabsPagerBindingImpl(View root, Object[] bindings) {
        // Slot 0 is the root and becomes container; its binding tag is cleared before the root
        // stores this binding.
        super(null, root, (RelativeLayout) bindings[0]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        // Slots 1 and 2 are filled, but the constructor does not read them, so the tabs and pager
        // are not reachable through this binding's fields.
        VIEW_INDEX_MAP.put(R.id.tab_layout, 1);
        VIEW_INDEX_MAP.put(R.id.view_pager, 2);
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

    /** Inflates sheet_fragment_size_guide. */
    public static TabsPagerBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding is made with new rather than DataBindingUtil, so no lookup by layout id is
        // involved and the result is always this class.
        return new TabsPagerBindingImpl(inflater.inflate(R.layout.sheet_fragment_size_guide, parent, attachToParent));
    }
}
