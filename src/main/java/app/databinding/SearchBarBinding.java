/*
 * Concrete binding for view_custom_search: a ConstraintLayout root holding a search container with
 * an edit text, a QR-code icon and a search icon, plus a results RecyclerView. Construction maps
 * six slots, clears mapping tags, registers on the root and marks the binding dirty. The first
 * executeBindings gives the results list a fixed background using the lighter_border color, and
 * later passes do nothing until invalidateAll runs again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;

import app.databinding.adapters.BindingAdapters;

public final class SearchBarBinding extends SearchResultsBinding2  {
    public static final SparseIntArray idMap;
    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.search_container, 2);
        idMap.put(R.id.et_search, 3);
        idMap.put(R.id.btn_qr_code, 4);
        // The ids cover slots 2 to 5, while slot 0 (the root) and slot 1 (the results list) are
        // found by binding tag, which is why resultsList's tag is also cleared below.
        idMap.put(R.id.iv_search, 5);
    }
    public long dirtyFlags = -1;
    public SearchBarBinding(View root) {
        this(root, mapBindings(null, root, 6, null, idMap));
    }

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating unattached and then adding the view keeps the binding on the inflated view
        // itself; root must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.view_custom_search, root, false);
        if (attachToRoot) root.addView(view);
        return new SearchBarBinding(view);
    }

    private SearchBarBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioIcons) bindings[4], (ElmerioEditText) bindings[3], (ElmerioIcons) bindings[5], (RecyclerView) bindings[1], (ConstraintLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        resultsList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized(this) {
            flags = dirtyFlags;
            // Swapping under the lock means an invalidate arriving during this bind sets the flag
            // again and is applied on the next pass.
            dirtyFlags = 0;
        }
        if((flags & 0x1L) != 0) {
            RecyclerView view = resultsList;
            BindingAdapters.setBackground(view, androidx.databinding.ViewDataBinding.getColorFromResource(view, R.color.lighter_border), 0.0f, 0, 0.0f, 0.0f, 0.0f, 8.0f, 8.0f, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
