/*
 * Binds a compact product card whose icon, content layout, footer and subtitle get fixed
 * backgrounds. Construction first runs the static mapBindings helper, which fills fifteen view
 * slots and binds the badges include. The constructor then passes slots 0 to 3 to the base class,
 * with no title view, and clears their binding tags. invalidateAll sets bit 0x1, and
 * executeBindings applies the three backgrounds whenever that bit is set; no data variable or
 * observable drives them.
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

public final class ProductCompactItemBinding extends IconCardBinding2 {

    /**
     * The constructor's invalidateAll overwrites this with 0x1; it is read and cleared only while
     * holding this object's lock.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdIndex;

    static{
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.view_badges, 4);
        viewIdIndex.put(R.id.vertical_guide_line, 5);
        viewIdIndex.put(R.id.rv_images_product, 6);
        viewIdIndex.put(R.id.pager_indicator, 7);
        viewIdIndex.put(R.id.tv_calories, 8);
        viewIdIndex.put(R.id.tv_sold_out, 9);
        viewIdIndex.put(R.id.tv_main_title, 10);
        viewIdIndex.put(R.id.tv_sub_title, 11);
        viewIdIndex.put(R.id.tv_price, 12);
        viewIdIndex.put(R.id.tv_previous_price, 13);
        viewIdIndex.put(R.id.btn_like_product, 14);
    }
    public ProductCompactItemBinding(View root) {
        this(root, mapBindings(root));
    }

    private ProductCompactItemBinding(View root, Object[] bindings) {
        // Slots 0 to 3 are found through layout tags, not viewIdIndex. The null sits where
        // ProductItemBinding passes its title text view, so this card has no title view to tag or
        // style.
        super(null, root, (ElmerioIcons) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], null, (ElmerioAutoTextSizeView) bindings[3]);
        this.icon.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 and schedules the first pass, which applies the backgrounds.
        invalidateAll();
    }

    // Maps the layout's views and binds the included badges layout before the base constructor runs.
    private static Object[] mapBindings(View root) {
        // Fifteen slots, one past the highest index in viewIdIndex (14).
        Object[] bindings = mapBindings(null, root, 15, null, viewIdIndex);
        // Each cast throws ClassCastException if the view in that slot has a different type.
        LikeButton likeButton = (LikeButton) bindings[14];
        PagerIndicator pagerIndicator = (PagerIndicator) bindings[7];
        RecyclerView imagesList = (RecyclerView) bindings[6];
        ElmerioTextWithIconView caloriesView = (ElmerioTextWithIconView) bindings[8];
        ElmerioTextView mainTitleView = (ElmerioTextView) bindings[10];
        ElmerioTextView previousPriceView = (ElmerioTextView) bindings[13];
        ElmerioTextView priceView = (ElmerioTextView) bindings[12];
        ElmerioTextView soldOutView = (ElmerioTextView) bindings[9];
        ElmerioTextView subTitleView = (ElmerioTextView) bindings[11];
        Guideline verticalGuideLine = (Guideline) bindings[5];
        Object badges = bindings[4];
        // The badges include can be absent, which leaves slot 4 null; in that case the badges
        // layout is not bound.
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
        // Copying and clearing the flags inside the lock keeps a rebind requested during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The arguments are constants, so running this again after a later invalidateAll produces
        // the same backgrounds.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapters.setBackground(this.icon, 0, 0.0f, 0, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
                // getColorFromResource resolves the color through the view's context before it
                // reaches the adapter.
                BindingAdapters.setBackground(this.contentLayout, getColorFromResource(this.contentLayout, R.color.white), 0.0f, 0, 0.0f, 0.0f, 0.0f, 4.0f, 4.0f, 0);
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
