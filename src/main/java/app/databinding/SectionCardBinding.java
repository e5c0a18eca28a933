package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

/**
 * Binding for a section card; only the content layout gets styling.
 */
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
        // Array size 5 covers the root in slot 0 and the four mapped views in slots 1 to 4.
        this(root, androidx.databinding.e_2.m0(root, 5, null, VIEW_INDEXES));
    }

    private SectionCardBinding(View root, Object[] bindings) {
        super(null, root, ((MaterialCardView) bindings[1]), ((ShapeableImageView) bindings[2]), ((ConstraintLayout) bindings[0]), ((ElmerioTextView) bindings[3]));
        // The arrow has no field but is still cast, so a layout type change fails at construction.
        AppCompatImageView ivArrow = (AppCompatImageView) bindings[4];
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k0();
    }

    @Override
    public final boolean i0() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k0() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        n0();
    }

    @Override
    public final void e0() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs only on the full-rebind bit, since nothing here depends on a variable.
        if ((dirtyFlags & 0x1L) != 0) {
            // Gives a 1.5 border in the light border color with a radius of 8 and no fill.
            BindingAdapters.applyStyle(this.contentLayout,
                    0, 1.5f,
                    androidx.databinding.e_2.h0(R.color.light_border, this.contentLayout),
                     8.0f,
                    0.0f, 0.0f, 0.0f, 0.0f,
                    0);
        }
    }
}
