/*
 * Binds a product offer section: a header view, a tagged title view and a list of offers on a
 * constraint root. The only bound step gives the base's main view a white background, applied on
 * each full invalidation. A static inflate builds the binding directly from the layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.offerComponents.OfferHeaderView;
import com.elmerio.views.offerComponents.TagsOfferTitle;

import app.databinding.adapters.BindingAdapters;

public final class OfferSectionBindingImpl extends OfferHeaderBinding3  {

    /**
     * Only slots 1 to 3 are listed; slot 0, the root, needs no id lookup.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.header_view, 1);
        viewIdIndex.put(R.id.title_view, 2);
        viewIdIndex.put(R.id.rv_product_offers, 3);
    }

    public OfferSectionBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
    }
    private OfferSectionBindingImpl(View root, Object[] bindings) {
        // The root is also passed to the base as main, so the two names refer to the same
        // view.
        super(null, root
            , (OfferHeaderView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TagsOfferTitle) bindings[2]
            );
        // This clears only the plain tag; the keyed dataBinding tag is set on the next line.
        this.main.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
 {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag here, so a pass with zero flags changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackground(this.main, androidx.databinding.ViewDataBinding.getColorFromResource(this.main, R.color.white), (float)0f, (int)0, (float)8f, (float)0f, (float)0f, (float)0f, (float)0f, (int)0);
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

    /** Inflates section_product_offers, without a parent. */
    public static OfferSectionBindingImpl inflate(LayoutInflater inflater) {
        // With a null parent, the layout root's params are not applied, and the binding is built
        // through the constructor rather than through DataBindingUtil.
        return new OfferSectionBindingImpl(inflater.inflate(R.layout.section_product_offers, null, false));
    }
}
