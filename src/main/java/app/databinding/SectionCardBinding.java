/*
 * Binds a category card with a picture, a name and an arrow inside a card view. The constructor
 * maps five views, passes four to the parent and registers on the root. executeBindings then draws
 * one bordered background on the content layout whenever the invalidate bit 0x1 is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class SectionCardBinding extends ImageCardBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.card_view, 1);
        VIEW_INDEXES.put(R.id.iv_picture, 2);
        VIEW_INDEXES.put(R.id.tv_section_name, 3);
        VIEW_INDEXES.put(R.id.iv_arrow, 4);
    }

    public long dirtyFlags = -1;


    public SectionCardBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEW_INDEXES));
    }

    public static SectionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attach set to false, the returned view is the inflated card rather than the parent.
        // The view is added afterwards when requested, which then requires a non-null root.
        View view = inflater.inflate(R.layout.section_custom_categories_text_and_picture, root, false);
        if (attachToRoot) root.addView(view);
        return new SectionCardBinding(view);
    }

    private SectionCardBinding(View root, Object[] bindings) {
        super(null, root, ((MaterialCardView) bindings[1]), ((ShapeableImageView) bindings[2]), ((ConstraintLayout) bindings[0]), ((ElmerioTextView) bindings[3]));
        // This view is only cast, so a view of another type at iv_arrow makes construction fail;
        // the view is not stored.
        AppCompatImageView ivArrow = (AppCompatImageView) bindings[4];
        // Only one tagged view is cleared here; the other four slots come from ids in
        // VIEW_INDEXES.
        this.contentLayout.setTag(null);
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
            // Unlike the other cards, the first argument is 0 and the colour goes in the third
            // argument, with light_border read from the view's context.
            BindingAdapters.setBackground(this.contentLayout,
                    0, 1.5f,
                    androidx.databinding.ViewDataBinding.getColorFromResource(this.contentLayout, R.color.light_border),
                     8.0f,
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
