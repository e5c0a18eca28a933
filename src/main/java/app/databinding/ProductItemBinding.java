/*
 * Binds a full product card that sets fixed backgrounds on an icon, a content layout, a footer, a
 * title and a subtitle. The static mapBindings helper runs before the base constructor: it fills
 * seventeen view slots and binds the badges include when that view is present. The constructor
 * passes slots 0 to 4 to the base class, clears their binding tags, registers itself on the root
 * and sets bit 0x1 through invalidateAll. Each pass that finds bit 0x1 set applies four constant
 * backgrounds; nothing is read from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.elmerio.aloyayri.R;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.databinding.adapters.BindingAdapters;

public final class ProductItemBinding extends IconCardBinding2 {

    /**
     * Starts at all bits set, but the constructor's invalidateAll() overwrites it with 0x1 before any binding
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps view ids to slot indices for mapBindings; slots 0 to 4 are absent because they are
     * found through layout tags.
     */
    public static final SparseIntArray viewIdIndex;

    static{
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.view_badges, 5);
        viewIdIndex.put(R.id.vertical_guide_line, 6);
        viewIdIndex.put(R.id.rv_images_product, 7);
        viewIdIndex.put(R.id.pager_indicator, 8);
        viewIdIndex.put(R.id.tv_calories, 9);
        viewIdIndex.put(R.id.tv_sold_out, 10);
        viewIdIndex.put(R.id.tv_main_title, 11);
        viewIdIndex.put(R.id.tv_rating, 12);
        viewIdIndex.put(R.id.tv_sub_title, 13);
        viewIdIndex.put(R.id.tv_price, 14);
        viewIdIndex.put(R.id.tv_previous_price, 15);
        viewIdIndex.put(R.id.btn_like_product, 16);
    }
    public ProductItemBinding(View root) {
        this(root, mapBindings(root));
    }

    private ProductItemBinding(View root, Object[] bindings) {
        // The base class takes the icon from slot 3, the content and footer layouts from slots 1
        // and 0, the title from slot 2 and the subtitle from slot 4.
        super(null, root, (ElmerioIcons) bindings[3], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (ElmerioTextView) bindings[2], (ElmerioAutoTextSizeView) bindings[4]);
        this.icon.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Maps the layout's views and binds the included badges layout before the base constructor runs.
    private static Object[] mapBindings(View root) {
        // Seventeen slots, one past the highest index in viewIdIndex (16).
        Object[] bindings = mapBindings(null, root, 17, null, viewIdIndex);
        // Each cast throws ClassCastException if the view in that slot has a different type.
        LikeButton likeButton = (LikeButton) bindings[16];
        PagerIndicator pagerIndicator = (PagerIndicator) bindings[8];
        RecyclerView imagesList = (RecyclerView) bindings[7];
        ElmerioTextWithIconView caloriesView = (ElmerioTextWithIconView) bindings[9];
        ElmerioTextView mainTitleView = (ElmerioTextView) bindings[11];
        ElmerioTextView previousPriceView = (ElmerioTextView) bindings[15];
        ElmerioTextView priceView = (ElmerioTextView) bindings[14];
        ElmerioTextWithIconView ratingView = (ElmerioTextWithIconView) bindings[12];
        ElmerioTextView soldOutView = (ElmerioTextView) bindings[10];
        ElmerioTextView subTitleView = (ElmerioTextView) bindings[13];
        Guideline verticalGuideLine = (Guideline) bindings[6];
        Object badges = bindings[5];
        // When the include is missing from the layout, slot 5 is null and the badges layout is
        // left unbound.
        if (badges != null) {
            PromotionItemBinding.bind((View) badges);
        }
        return bindings;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a rebind requested mid-pass sets
        // new bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor, dirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and all four
        // backgrounds are applied; the next pass with no new request skips them.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapters.setBackground(this.icon, 0, 0.0f, 0, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
                BindingAdapters.setBackground(this.contentLayout, getColorFromResource(this.contentLayout, R.color.white), 0.0f, 0, 0.0f, 0.0f, 0.0f, 4.0f, 4.0f, 0);
                // The title is the only view whose fill color comes from the discount_background
                // resource, resolved through the view's context.
                BindingAdapters.setBackground(this.titleText, getColorFromResource(this.titleText, R.color.discount_background), 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(this.subtitleText, 0, 0.0f, 0, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
