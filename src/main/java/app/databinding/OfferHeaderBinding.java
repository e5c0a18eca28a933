/*
 * Binds a header view and a title view inside a ConstraintLayout container and gives the container
 * a white background. Construction maps three slots, clears the container's tag, tags the root
 * with the binding and sets dirty bit 0x1. executeBindings applies the background only when that
 * bit is set, so it is drawn on the first pass after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.offerComponents.OfferHeaderView;
import com.elmerio.views.offerComponents.TagsOfferTitle;

public final class OfferHeaderBinding extends OfferHeaderBaseBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
    }

    public long mDirtyFlags = -1L;

    public OfferHeaderBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private OfferHeaderBinding(View view, Object[] bindings) {
        super(null, view, (OfferHeaderView) bindings[1], (ConstraintLayout) bindings[0], (TagsOfferTitle) bindings[2]);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared together under the lock. A bit set by invalidateAll after
        // this block therefore survives for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            app.databinding.adapters.BindingAdapters.setBackground(this.container, androidx.databinding.ViewDataBinding.getColorFromResource(this.container, R.color.white), 0.0f, (int) 0, 8.0f, 0f, 0f, 0f, 0f, (int) 0);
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

    /** Inflates section_offer_text_only, without a parent. */
    public static OfferHeaderBinding inflate(LayoutInflater inflater) {
        // With a null parent, the XML root's layout attributes are not turned into layout
        // parameters, and the returned view is unattached until a caller adds it.
        return new OfferHeaderBinding(inflater.inflate(R.layout.section_offer_text_only, null, false));
    }
}
