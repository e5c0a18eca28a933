/*
 * Binds an order-options header: its title text comes from the orders word map of mWords. The
 * constructor maps three slots, passes the list and title to ListHeaderBaseBinding, clears tags
 * and calls invalidateAll, which sets bit 2. executeBindings looks up and applies the title
 * whenever either low bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OrderOptionsBinding extends ListHeaderBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is the only view found by id; the root and the title view fill slots 0 and 1.
        sViewsWithIds.put(R.id.rv_order_options, 2);
    }

    public long mDirtyFlags = -1L;

    public OrderOptionsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private OrderOptionsBinding(View root, Object[] objects) {
        // Slot 2 is the list found by id and slot 1 is the title view, in the order
        // ListHeaderBaseBinding takes them.
        super(null, root, (RecyclerView) objects[2], (ElmerioTextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 & 3 is nonzero, so the first pass after construction sets the title.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a concurrent invalidateAll is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LanguageWords languageWords = this.mWords;
        String ordersText = null;

        if ((dirtyFlags & 3L) != 0L) {
            // A null mWords, null pages or missing orders map leaves ordersText null, and that
            // null is what the title is set to.
            LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
            LanguageWords.ElmerioHashMap ordersWords = pages != null ? pages.getOrders() : null;
            if (ordersWords != null) {
                ordersText = ordersWords.get("order_options");
            }
        }

        // Same mask as the lookup, so the title is written only in a pass that computed it, and
        // otherwise keeps its old text.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ordersText);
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
