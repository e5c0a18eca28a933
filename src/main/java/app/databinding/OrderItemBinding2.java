/*
 * Concrete binding for an order row with a FrameLayout root and nine child views located by id
 * into slots 1 to 9. The base constructor receives the id and main containers, the order-id view,
 * and the items, price, status and time texts. With no variables, executeBindings only clears the
 * flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class OrderItemBinding2 extends OrderSummaryBinding3  {
    public static final SparseIntArray idMap;
    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.main_view, 1);
        idMap.put(R.id.id_container, 2);
        idMap.put(R.id.tv_time, 3);
        idMap.put(R.id.view, 4);
        idMap.put(R.id.tv_order_id, 5);
        idMap.put(R.id.tv_order_items, 6);
        idMap.put(R.id.price_container, 7);
        idMap.put(R.id.tv_status, 8);
        idMap.put(R.id.tv_price, 9);
    }
    public long dirtyFlags = -1;
    public OrderItemBinding2(View root) {
        // Ten slots are needed: the root at 0 plus the nine ids above.
        this(root, mapBindings(null, root, 10, null, idMap));
    }

    private OrderItemBinding2(View root, Object[] bindings) {
        // The arguments do not follow slot order; for example, slot 9 (tv_price) comes before slot
        // 8 (tv_status). The cast at each index must match the view type in the layout, or
        // construction throws ClassCastException.
        super(null, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1], (ElmerioTextWithIconView) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[9], (ElmerioTextView) bindings[8], (ElmerioTextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
