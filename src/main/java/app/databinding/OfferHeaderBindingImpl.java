/*
 * Binds a discounts table section to the fields of OfferHeaderBinding2. It finds the header, title
 * and discounts text by id and, on a full rebind, gives the daily offer container a white
 * background through BindingAdapters.setBackground. dirtyFlags uses one bit (value 1), which
 * invalidateAll sets and executeBindings consumes. The static inflate builds the layout without a
 * parent and wraps it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.BindingAdapters;

import com.elmerio.aloyayri.R;
import com.elmerio.views.offerComponents.OfferHeaderView;
import com.elmerio.views.offerComponents.TagsOfferTitle;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OfferHeaderBindingImpl extends OfferHeaderBinding2 {

    public long dirtyFlags;

    public OfferHeaderBindingImpl(View view) {
        // mapBindings returns 4 slots. Slot 0 is the root container, and slots 1 to 3 come from
        // viewIds.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
    }

    private OfferHeaderBindingImpl(View view, Object[] bindings) {
        super(null, view, (OfferHeaderView) bindings[1], (ConstraintLayout) bindings[0], (TagsOfferTitle) bindings[2], (ElmerioTextView) bindings[3]);
        this.dirtyFlags = -1L;
        // The binding marker is dropped from the root, which this binding now holds as
        // dailyOfferContainer.
        this.dailyOfferContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.header_view, 1);
        viewIds.put(R.id.title_view, 2);
        viewIds.put(R.id.tv_discounts_table, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and reset under the lock, so an invalidate from another thread is
            // not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With the mask at 1 after invalidateAll, 1 & 0x1 = 1 and the background is applied. The
        // literal numbers go to setBackground as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackground(this.dailyOfferContainer, ViewDataBinding.getColorFromResource(this.dailyOfferContainer, R.color.white), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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

    /** Inflates section_dicounts_table, without a parent. */
    public static OfferHeaderBindingImpl inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the root element's layout_ attributes, so
        // whoever adds this view must supply its layout params.
        return new OfferHeaderBindingImpl(inflater.inflate(R.layout.section_dicounts_table, null, false));
    }
}
