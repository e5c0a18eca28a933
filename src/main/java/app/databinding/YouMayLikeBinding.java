/*
 * Binds a suggestions section with a title, a divider, a barrier and a recycler view. The
 * constructor passes the list, the divider and the title to the parent and registers on the root.
 * When the invalidate bit 0x1 is set, executeBindings paints the divider with
 * ViewUtils.getThemeColor().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;
import viewutils.ViewUtils;

public final class YouMayLikeBinding extends ListHeaderBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        // Indexes start at 2 because slot 0 is the root and slot 1 the divider, both found by
        // layout tag.
        VIEW_INDEXES.put(R.id.tv_my_you_like, 2);
        VIEW_INDEXES.put(R.id.barrier, 3);
        VIEW_INDEXES.put(R.id.rv_suggestions_products, 4);
    }

    public long dirtyFlags = -1;


    public YouMayLikeBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEW_INDEXES));
    }

    private YouMayLikeBinding(View root, Object[] bindings) {
        super(null, root, ((RecyclerView) bindings[4]), ((View) bindings[1]), ((ElmerioTextView) bindings[2]));
        // The barrier is only cast and is not stored.
        Barrier barrier = (Barrier) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Both tagged views, the root and the divider, drop their binding tags here.
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The theme colour is fetched again on every pass with the bit set, so a colour change
            // shows after the next invalidateAll.
            BindingAdapters.setBackground(this.divider,
                    ViewUtils.getThemeColor(),
                     0.0f,
                    0, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f,
                    0);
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
