/*
 * Binds the exchange points panel: a frame root, an inner layout, a title and a list. Its single
 * bound step paints the inner layout white through BindingAdapters.setBackground, guarded by dirty
 * bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.databinding.adapters.BindingAdapters;

public final class ExchangePointsBindingImpl extends ListWithIconBinding  {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.tv_title, 2);
        viewIdIndex.put(R.id.rv_exchange_points, 3);
    }

    public ExchangePointsBindingImpl(View root) {
        // Slots 0 and 1 are the frame root and the inner layout; slots 2 and 3 come from
        // viewIdIndex.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
    }
    private ExchangePointsBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (LinearLayoutCompat) bindings[1]
            , (RecyclerView) bindings[3]
            , (ElmerioTextWithIconView) bindings[2]
            );
        this.layout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
 {
        synchronized (this) {
                // This binding uses bit 0x2 rather than 0x1, and executeBindings tests the same
                // bit, so the two must change together.
                mDirtyFlags = 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 0x2 the background is set; a value of 0x1 alone would give 0x1 & 0x2 = 0 and
        // skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setBackground(this.layout, androidx.databinding.ViewDataBinding.getColorFromResource(this.layout, R.color.white), (float)0f, (int)0, (float)16f, (float)0f, (float)0f, (float)0f, (float)0f, (int)0);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
