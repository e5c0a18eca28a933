/*
 * Binds a cart-item layout whose bound values are all fixed, so nothing here depends on a
 * variable. The constructor has mapBindings fill a 26-slot array from the inflated tree and passes
 * each slot, cast to its view type, to ProductDetailsBaseBinding. It then clears the bound views'
 * tags and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock. executeBindings applies the backgrounds and image corners
 * only when bit 0x1 is set, which happens after construction or after a later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.adapters.BindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.TagView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class CartItemBinding extends ProductDetailsBaseBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Only indices 7 to 25
     * appear here, so slots 0 to 6 are filled from views that are not listed in this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.tv_product_name, 7);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.container_price, 8);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.tv_Price, 9);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.tv_previous_price, 10);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.tv_special_offer, 11);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.tv_weight, 12);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.barrier, 13);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.rv_selected_option, 14);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.edit_options_container, 15);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.tv_product_option, 16);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.tv_product_group, 17);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.line_gray, 18);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.quantity_and_total_container, 19);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.quantity_view, 20);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.tv_total, 21);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.price_container, 22);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.guide_line_66, 23);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.tv_write_note, 24);
        sViewsWithIds.put(com.elmerio.aloyayri.R.id.tv_upload_image, 25);
    }

    /**
     * Holds a bit set of pending rebinds, read and written only under the lock on this. It starts
     * at -1, with every bit set, and the constructor's invalidateAll replaces that with 1.
     */
    public long mDirtyFlags = -1L;

    public CartItemBinding(View root) {
        // The slot count must be larger than every index in sViewsWithIds. The first null is the
        // binding component and the second is the include table; this layout uses neither.
        this(root, ViewDataBinding.mapBindings(null, root, 26, null, sViewsWithIds));
    }

    private CartItemBinding(View root, Object[] objects) {
        // 26 slots, so the highest valid index is 25.
        // The order of these arguments must match the superclass constructor exactly. Several of
        // them share the types ElmerioTextView and ElmerioAutoTextSizeView, so a swap would still
        // compile.
        super(null, root, (ElmerioIcons) objects[6], (ConstraintLayout) objects[1], (LinearLayout) objects[15],
                (ShapeableImageView) objects[2], (View) objects[18], (ConstraintLayout) objects[0], (ConstraintLayout) objects[19],
                (QuantityItemView) objects[20], (RecyclerView) objects[14], (TagView) objects[3],
                (ElmerioTextView) objects[4], (ElmerioTextWithIconView) objects[5], (ElmerioTextView) objects[10],
                (ElmerioTextView) objects[9], (ElmerioTextView) objects[17], (ElmerioTextView) objects[7],
                (ElmerioAutoTextSizeView) objects[16], (ElmerioTextWithIconView) objects[11],
                (ElmerioTextView) objects[21], (ElmerioAutoTextSizeView) objects[25], (ElmerioTextView) objects[12],
                (ElmerioAutoTextSizeView) objects[24]);
        ConstraintLayout rootLayout = (ConstraintLayout) objects[0];
        // The seven bound views were tagged so that mapBindings could place them in the array;
        // once they sit in fields, the tags are cleared.
        this.icons.setTag(null);
        this.layout.setTag(null);
        this.image.setTag(null);
        this.layout1.setTag(null);
        this.tagView.setTag(null);
        this.nameView.setTag(null);
        this.iconView.setTag(null);
        // Storing this binding under the dataBinding key lets the data-binding library find the
        // existing binding for this root later, instead of building a new one.
        root.setTag(com.elmerio.aloyayri.R.id.dataBinding, this);
        // This is called last, after every field is set, because it schedules executeBindings,
        // which reads those fields.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is set, and it is the only bit that executeBindings tests.
            // requestRebind then schedules the pass that applies it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so this returns true from construction until the
            // first executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. An invalidateAll that arrives
            // after the swap sets its bit again and is handled by the next pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // After construction dirtyFlags is 1, and 1 & 0x1 is nonzero, so all seven adapters run. A
        // second call with no invalidateAll in between sees 0 and leaves the views as they are.
        if ((dirtyFlags & 0x1L) != 0L) {
            // Each colour is resolved from a colour resource through the context of the view that
            // receives it.
            BindingAdapters.setBackground(this.icons, 0, 1.5f,
                    ViewDataBinding.getColorFromResource(this.icons, com.elmerio.aloyayri.R.color.red),
                    120.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(this.layout,
                    ViewDataBinding.getColorFromResource(this.layout, com.elmerio.aloyayri.R.color.white),
                    1.5f, ViewDataBinding.getColorFromResource(this.layout, com.elmerio.aloyayri.R.color.light_border),
                    8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setImageCorners(this.image, 8.0f, 0.0f, 0.0f);
            BindingAdapters.setBackground(this.layout1,
                    ViewDataBinding.getColorFromResource(this.layout1, com.elmerio.aloyayri.R.color.lighter_border2),
                    1.5f, ViewDataBinding.getColorFromResource(this.layout1, com.elmerio.aloyayri.R.color.light_border),
                    8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(this.tagView,
                    ViewDataBinding.getColorFromResource(this.tagView, com.elmerio.aloyayri.R.color.lighter_border2),
                    0.0f, 0, 120.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(this.nameView,
                    ViewDataBinding.getColorFromResource(this.nameView, com.elmerio.aloyayri.R.color.light_border),
                    0.0f, 0, 120.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(this.iconView, 0, 1.5f,
                    ViewDataBinding.getColorFromResource(this.iconView, com.elmerio.aloyayri.R.color.dimmed_text),
                    120.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
