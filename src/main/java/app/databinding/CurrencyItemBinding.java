/*
 * Binds a currency row with an arrow icon, a flag image, a name and a selected-currency text, but
 * no bound expressions. executeBindings only clears the flags. The constructor maps six slots,
 * passes four to the parent, casts a fifth without keeping it, and tags the root with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CurrencyItemBinding extends IconTextBinding5 {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public CurrencyItemBinding(View root) {
        // Slot 0 is the root container and slots 1 to 5 come from viewIdMap.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
    }

    private CurrencyItemBinding(View root, Object[] bindings) {
        // Slot 5 (iv_arrow), slot 3 (iv_flag), slot 2 (tv_name) and slot 4 (tv_selected_currency)
        // go to the parent in that order.
        super(null, root, (ElmerioIcons) bindings[5], (ImageView) bindings[3], (ElmerioTextView) bindings[2],
                (ElmerioTextView) bindings[4]);

        // The cast checks that slot 1 is an ElmerioIcons; the view is not stored.
        ElmerioIcons itemTypeIcon = (ElmerioIcons) bindings[1]; // iv_item_type, not kept in a field

        ((ConstraintLayout) bindings[0]).setTag(null); // main container

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // With nothing to compute, this flag only makes hasPendingBindings true until the next
            // pass.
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

        synchronized (this) {
            // There are no bindings to apply, so a pass just clears the flags.
            dirtyFlags = 0L;
        }
    }

    static {
        // Slot numbers here must match the indexes cast in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_item_type, 1);
        viewIdMap.put(R.id.tv_name, 2);
        viewIdMap.put(R.id.iv_flag, 3);
        viewIdMap.put(R.id.tv_selected_currency, 4);
        viewIdMap.put(R.id.iv_arrow, 5);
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
