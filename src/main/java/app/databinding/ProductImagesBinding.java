/*
 * Binds a product card with an image carousel, badges, titles, prices and a like button. The
 * constructor resolves fifteen views, passes five to the parent binding, binds the included badges
 * layout, clears the layout tags and registers itself on the root. Its only state is the dirty
 * bit. The first executeBindings after invalidateAll paints fixed backgrounds on three views
 * through BindingAdapters.setBackground, and later runs do nothing until the next invalidateAll.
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

public final class ProductImagesBinding extends IconCardBinding2 {

    /**
     * Indexes start at 4 because slots 0 to 3 are filled from layout tags: the two constraint
     * layouts, the icon and the auto-sizing subtitle view.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.view_badges, 4);
        VIEW_INDEXES.put(R.id.vertical_guide_line, 5);
        VIEW_INDEXES.put(R.id.rv_images_product, 6);
        VIEW_INDEXES.put(R.id.pager_indicator, 7);
        VIEW_INDEXES.put(R.id.tv_calories, 8);
        VIEW_INDEXES.put(R.id.tv_sold_out, 9);
        VIEW_INDEXES.put(R.id.tv_main_title, 10);
        VIEW_INDEXES.put(R.id.tv_sub_title, 11);
        VIEW_INDEXES.put(R.id.tv_price, 12);
        VIEW_INDEXES.put(R.id.tv_previous_price, 13);
        VIEW_INDEXES.put(R.id.btn_like_product, 14);
    }

    public long dirtyFlags = -1;


    public ProductImagesBinding(View root) {
        // Fifteen slots cover indexes 0 to 14; the highest index is btn_like_product.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 15, null, VIEW_INDEXES));
    }

    private ProductImagesBinding(View root, Object[] bindings) {
        // The fourth view argument is null, so that parent field holds no view in this layout.
        super(null, root, ((ElmerioIcons) bindings[2]), ((ConstraintLayout) bindings[1]), ((ConstraintLayout) bindings[0]), null, ((ElmerioAutoTextSizeView) bindings[3]));
        // Views without binding fields are still checked against their expected types
        LikeButton likeButton = (LikeButton) bindings[14];
        PagerIndicator pagerIndicator = (PagerIndicator) bindings[7];
        RecyclerView rvImagesProduct = (RecyclerView) bindings[6];
        ElmerioTextWithIconView tvCalories = (ElmerioTextWithIconView) bindings[8];
        ElmerioTextView tvMainTitle = (ElmerioTextView) bindings[10];
        ElmerioTextView tvPreviousPrice = (ElmerioTextView) bindings[13];
        ElmerioTextView tvPrice = (ElmerioTextView) bindings[12];
        ElmerioTextView tvSoldOut = (ElmerioTextView) bindings[9];
        ElmerioTextView tvSubTitle = (ElmerioTextView) bindings[11];
        Guideline verticalGuideLine = (Guideline) bindings[5];
        // Binds the included badges layout when present
        Object badges = bindings[4];
        if (badges != null) {
            PromotionItemBinding.bind((View) badges);
        }
        // Clears the tags on the four views that carried binding tags, so those views no longer
        // hold layout markers.
        this.icon.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.subtitleText.setTag(null);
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
        // Copies and clears the flags under the lock, so a concurrent invalidateAll either lands
        // before the copy or schedules a fresh pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x1 comes from the initial -1 and from each invalidateAll, so the backgrounds are
        // painted on the first pass and after each full invalidate. When the flags are 0, the
        // whole block is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackground(this.icon,
                    0, 0.0f,
                    0, 2.0f,
                    0.0f, 0.0f, 0.0f, 0.0f,
                    0);
            // Unlike the other two calls, this one reads the white colour resource from the view's
            // context on each pass.
            BindingAdapters.setBackground(this.contentLayout,
                    androidx.databinding.ViewDataBinding.getColorFromResource(this.contentLayout, R.color.white),
                     0.0f,
                    0, 0.0f,
                    0.0f, 0.0f, 4.0f, 4.0f,
                    0);
            BindingAdapters.setBackground(this.subtitleText,
                    0, 0.0f,
                    0, 2.0f,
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
