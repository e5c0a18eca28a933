/*
 * Binds a language list item. The constructor collects five views by id and tag, passes three of
 * them to the parent binding and marks the root as bound. With no variables, executeBindings has
 * nothing to apply and only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class LanguageItemBinding extends IconTextBinding2 {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.iv_item_type, 1);
        VIEW_INDEXES.put(R.id.tv_name, 2);
        VIEW_INDEXES.put(R.id.tv_selected_language, 3);
        VIEW_INDEXES.put(R.id.iv_arrow, 4);
    }

    public long dirtyFlags = -1;


    public LanguageItemBinding(View root) {
        // Five slots: index 0 is the root layout, found by its tag, and indexes 1 to 4 come from
        // VIEW_INDEXES.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEW_INDEXES));
    }

    private LanguageItemBinding(View root, Object[] bindings) {
        super(null, root, ((ElmerioIcons) bindings[4]), ((ElmerioTextView) bindings[2]), ((ElmerioTextView) bindings[3]));
        // This view is only cast and never stored; a view of another type at iv_item_type throws
        // ClassCastException here.
        ElmerioIcons ivItemType = (ElmerioIcons) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because
            // invalidateAll leaves 0x1 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
