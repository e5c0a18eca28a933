/*
 * Binds a product card. The constructor maps a 22-slot view array into the superclass: like and
 * dislike buttons, a rating bar, an image list with pager indicator, and price, stock, rating and
 * sales texts. It also binds the optional badges block with PromotionItemBinding. The only bound
 * effect is fixed styling: on a pass after invalidateAll, executeBindings gives five views
 * resource-coloured backgrounds and styles the rating bar. Dirty bits are read and cleared under
 * the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.like.LikeButton;
import com.elmerio.aloyayri.R;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class ProductCardBinding2 extends ProductDetailsBinding4 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Ids fill slots 7 to 21. Slots 0 to 6 hold the tagged views, with slot 0 being the root
        // ConstraintLayout.
        ProductCardBinding2.sViewsWithIds.put(R.id.view_badges, 7);
        ProductCardBinding2.sViewsWithIds.put(R.id.rv_images_product, 8);
        ProductCardBinding2.sViewsWithIds.put(R.id.pager_indicator, 9);
        ProductCardBinding2.sViewsWithIds.put(R.id.guideline, 10);
        ProductCardBinding2.sViewsWithIds.put(R.id.barrier, 11);
        ProductCardBinding2.sViewsWithIds.put(R.id.iv_brand, 12);
        ProductCardBinding2.sViewsWithIds.put(R.id.tv_product_name, 13);
        ProductCardBinding2.sViewsWithIds.put(R.id.tv_sub_title, 14);
        ProductCardBinding2.sViewsWithIds.put(R.id.tv_price, 15);
        ProductCardBinding2.sViewsWithIds.put(R.id.tv_previous_price, 16);
        ProductCardBinding2.sViewsWithIds.put(R.id.tv_remaining_quantity, 17);
        ProductCardBinding2.sViewsWithIds.put(R.id.rating_container, 18);
        ProductCardBinding2.sViewsWithIds.put(R.id.tv_rating, 19);
        ProductCardBinding2.sViewsWithIds.put(R.id.rating_line_view, 20);
        ProductCardBinding2.sViewsWithIds.put(R.id.tv_sold_times, 21);
    }

    public ProductCardBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 22, null, ProductCardBinding2.sViewsWithIds));
    }

    private ProductCardBinding2(View view, Object[] bindings) {
        // The badges slot is null when the layout has no view_badges view, and then the superclass
        // receives null instead of a PromotionItemBinding.
        super(null, view, (LikeButton) bindings[5], (LikeButton) bindings[6], (LinearLayoutCompat) bindings[2],
                (AppCompatImageView) bindings[12], (ConstraintLayout) bindings[0], (PagerIndicator) bindings[9],
                (View) bindings[20], (RecyclerView) bindings[8], (SimpleRatingBar) bindings[4],
                (ElmerioAutoTextSizeView) bindings[1], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[16],
                (ElmerioTextView) bindings[15], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[19],
                (ElmerioTextView) bindings[17], (ElmerioTextView) bindings[21], (ElmerioTextView) bindings[14],
                bindings[7] != null ? PromotionItemBinding.bind((View) bindings[7]) : null);
        // Clears binding tags only on the seven views mapped by tag, slots 0 to 6.
        this.likeButton.setTag(null);
        this.dislikeButton.setTag(null);
        this.actionsLayout.setTag(null);
        this.container.setTag(null);
        this.ratingBar.setTag(null);
        this.autoSizeText.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // invalidateAll sets 1, so 1 & 1 is nonzero and the styling runs once per invalidation.
        // With the flags at 0, nothing is restyled.
        if ((dirtyFlags & 1L) != 0L) {
            // Each colour is resolved against its own view's context: white for the like, dislike
            // and actions views, and light_border and lighter_border for the two text views.
            BindingAdapters.setBackground(this.likeButton, ViewDataBinding.getColorFromResource(this.likeButton, R.color.white), 0f, 0, 180f, 0f, 0f, 0f, 0f, 0);
            BindingAdapters.setBackground(this.dislikeButton, ViewDataBinding.getColorFromResource(this.dislikeButton, R.color.white), 0f, 0, 180f, 0f, 0f, 0f, 0f, 0);
            BindingAdapters.setBackground(this.actionsLayout, ViewDataBinding.getColorFromResource(this.actionsLayout, R.color.white), 0f, 0, 0f, 16f, 16f, 0f, 0f, 0);
            BindingAdapters.styleRatingBar(this.ratingBar);
            BindingAdapters.setBackground(this.autoSizeText, ViewDataBinding.getColorFromResource(this.autoSizeText, R.color.light_border), 0f, 0, 180f, 0f, 0f, 0f, 0f, 80);
            BindingAdapters.setBackground(this.titleText, ViewDataBinding.getColorFromResource(this.titleText, R.color.lighter_border), 0f, 0, 16f, 0f, 0f, 0f, 0f, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPending;
        synchronized (this) {
            hasPending = true;
            // Pending while any dirty bit is set, and executeBindings zeroes them.
            if (this.mDirtyFlags != 0) {
            } else {
                hasPending = false;
            }
        }
        return hasPending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the card binds nothing beyond its fixed styles.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
