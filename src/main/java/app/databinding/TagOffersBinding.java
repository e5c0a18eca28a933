/*
 * Binds a header view, a title view and an offers list inside a ConstraintLayout container, and
 * gives the container a white background on the first pass after each invalidation. Construction
 * maps four slots, passes them to the base class, clears the container's tag, tags the root with
 * the binding and sets dirty bit 0x1. No variables are accepted.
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

public final class TagOffersBinding extends OfferListBaseBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.rv_tag_offers, 3);
    }

    public long mDirtyFlags = -1L;

    public TagOffersBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private TagOffersBinding(View view, Object[] bindings) {
        // Slot 0 is the container, 1 the header, 2 the title and 3 the list; the base class
        // receives them as header, container, list, title.
        super(null, view, (OfferHeaderView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (TagsOfferTitle) bindings[2]);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With bit 0x1 clear, the background is left as it is.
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

    /** Inflates section_tag_offers, without a parent. */
    public static TagOffersBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view comes back unattached and the caller must add it to a
        // layout.
        return new TagOffersBinding(inflater.inflate(R.layout.section_tag_offers, null, false));
    }
}
