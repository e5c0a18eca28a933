/*
 * Binds a coupon row with a name, an expiry date, a days/hours/minutes/seconds counter, a discount
 * value and a remove button. mapBindings fills a 14-slot array, and the constructor hands it to
 * OrderDetailBinding in that class's parameter order. The only bound step is a fixed background on
 * the tag view, applied once per full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.TagView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.databinding.adapters.BindingAdapters;

public final class CouponBindingImpl extends OrderDetailBinding  {

    /**
     * Slots 2 to 13 are found by id; slot 0 is the constraint root and slot 1 the tag view.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.tv_coupon_name, 2);
        viewIdIndex.put(R.id.tv_expiry_date, 3);
        viewIdIndex.put(R.id.counter_container, 4);
        viewIdIndex.put(R.id.tv_second, 5);
        viewIdIndex.put(R.id.tv_dotes_minutes, 6);
        viewIdIndex.put(R.id.tv_minutes, 7);
        viewIdIndex.put(R.id.tv_dotes_hours, 8);
        viewIdIndex.put(R.id.tv_hours, 9);
        viewIdIndex.put(R.id.tv_dotes_days, 10);
        viewIdIndex.put(R.id.tv_days, 11);
        viewIdIndex.put(R.id.btn_remove_coupon, 12);
        viewIdIndex.put(R.id.tv_discount_value, 13);
    }

    public CouponBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 14, null, viewIdIndex));
    }
    private CouponBindingImpl(View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, not slot order; for example, the
        // remove button comes first but sits in slot 12.
        super(null, root
            , (ElmerioTextWithIconView) bindings[12]
            , (LinearLayoutCompat) bindings[4]
            , (ElmerioTextView) bindings[2]
            , (ElmerioTextView) bindings[11]
            , (ElmerioTextView) bindings[13]
            , (ElmerioTextView) bindings[10]
            , (ElmerioTextView) bindings[8]
            , (ElmerioTextView) bindings[6]
            , (ElmerioTextView) bindings[3]
            , (ElmerioTextView) bindings[9]
            , (ElmerioTextView) bindings[7]
            , (ElmerioTextView) bindings[5]
            , (TagView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tagView.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets DataBindingUtil.getBinding
        // find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
 {
        // Setting 0x1 under the lock marks the tag background for redraw; requestRebind then
        // schedules executeBindings.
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
        long dirtyFlags = 0;
        // Flags are copied and reset inside the lock, while views are touched outside it. An
        // invalidateAll that arrives during the pass therefore sets bits for the next pass instead
        // of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackground(this.tagView, androidx.databinding.ViewDataBinding.getColorFromResource(this.tagView, R.color.lighter_border2), (float)0f, (int)0, (float)120f, (float)0f, (float)0f, (float)0f, (float)0f, (int)0);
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
}
