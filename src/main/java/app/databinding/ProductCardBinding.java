/*
 * Binds a product card with an image list, a page indicator, badges, price and rating texts and a
 * like button. Before the private constructor runs, checkViews casts every mapped slot and, when
 * the badges layout is present, confirms that it holds its three required children. Only four
 * views go to the base constructor. The only bound work is a set of fixed backgrounds applied on a
 * full invalidation, since setVariable accepts no variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.elmerio.aloyayri.R;
import com.elmerio.views.CornerRibbonView;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.databinding.adapters.BindingAdapters;
import androidx.viewbinding.ViewBindings;

public final class ProductCardBinding extends IconCardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 4 to 15 are located by view id. Slots 1 to 3 are absent from this map and are
        // supplied by mapBindings along with the root in slot 0.
        sViewsWithIds.put(R.id.view_badges, 4);
        sViewsWithIds.put(R.id.rv_product_images, 5);
        sViewsWithIds.put(R.id.pager_indicator, 6);
        sViewsWithIds.put(R.id.tv_sold_out, 7);
        sViewsWithIds.put(R.id.tv_calories, 8);
        sViewsWithIds.put(R.id.layout_details, 9);
        sViewsWithIds.put(R.id.tv_main_title, 10);
        sViewsWithIds.put(R.id.tv_rating, 11);
        sViewsWithIds.put(R.id.tv_sub_title, 12);
        sViewsWithIds.put(R.id.tv_previous_price, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.btn_like_product, 15);
    }

    public ProductCardBinding(View view) {
        // checkViews must finish before the constructor body, so a missing badge child or a
        // mismatched view type aborts construction.
        this(view, checkViews(ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds)));
    }

    private ProductCardBinding(View view, Object[] bindings) {
        // The base constructor gets the icon in slot 2, the root in slot 0, the title in slot 1
        // and the trailing icon in slot 3. Only these four have their tags cleared below.
        super(null, view, (ElmerioIcons) bindings[2], (ConstraintLayout) bindings[0], (ElmerioTextView) bindings[1],
                (ElmerioIcons) bindings[3]);
        icon.setTag(null);
        container.setTag(null);
        title.setTag(null);
        trailingIcon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Casts the mapped views and checks that the badges layout holds its required children.
    private static Object[] checkViews(Object[] bindings) {
        ElmerioIcons icon = (ElmerioIcons) bindings[2];
        LikeButton likeButton = (LikeButton) bindings[15];
        ConstraintLayout detailsLayout = (ConstraintLayout) bindings[9];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        PagerIndicator pagerIndicator = (PagerIndicator) bindings[6];
        RecyclerView productImages = (RecyclerView) bindings[5];
        ElmerioTextWithIconView caloriesView = (ElmerioTextWithIconView) bindings[8];
        ElmerioTextView title = (ElmerioTextView) bindings[1];
        ElmerioTextView mainTitle = (ElmerioTextView) bindings[10];
        ElmerioIcons trailingIcon = (ElmerioIcons) bindings[3];
        ElmerioTextView previousPrice = (ElmerioTextView) bindings[13];
        ElmerioTextView price = (ElmerioTextView) bindings[14];
        ElmerioTextWithIconView ratingView = (ElmerioTextWithIconView) bindings[11];
        ElmerioAutoTextSizeView soldOutView = (ElmerioAutoTextSizeView) bindings[7];
        ElmerioTextView subTitle = (ElmerioTextView) bindings[12];
        // The badges layout is optional. When its slot is null, the child checks are skipped and
        // the array is returned unchanged.
        Object badges = bindings[4];
        if (badges != null) {
            View badgesView = (View) badges;
            // missingId moves forward each time a child is found, so at a failure it names the
            // first child not found. For example, if the corner ribbon exists but the promotion
            // container does not, it holds promotion_container when the exception is built.
            int missingId = R.id.corner_ribbon_view;
            if ((CornerRibbonView) ViewBindings.findChildViewById(badgesView, R.id.corner_ribbon_view) != null) {
                missingId = R.id.promotion_container;
                if ((FrameLayout) ViewBindings.findChildViewById(badgesView, R.id.promotion_container) != null) {
                    missingId = R.id.tv_promotion_title;
                    if ((ElmerioAutoTextSizeView) ViewBindings.findChildViewById(badgesView, R.id.tv_promotion_title) != null) {
                        // All three children were found, so the layout is cast to
                        // ConstraintLayout, which throws if it is another type.
                        ConstraintLayout badgesLayout = (ConstraintLayout) badgesView;
                        return bindings;
                    }
                }
            }
            // The resource name is looked up only on failure and goes into the
            // NullPointerException message.
            String resourceName = badgesView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return bindings;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only 0x1, set by invalidateAll, triggers this branch. With no variables bound, these
        // backgrounds are re-applied only on a full invalidation.
        if ((dirtyFlags & 0x1L) != 0L) {
            BindingAdapters.setBackground(icon, 0, 0.0F, 0, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
            BindingAdapters.setBackground(title, ViewDataBinding.getColorFromResource(title, R.color.discount_background),
                    0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
            BindingAdapters.setBackground(trailingIcon, 0, 0.0F, 0, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
