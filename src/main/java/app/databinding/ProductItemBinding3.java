/*
 * Binds a product-detail layout of 23 views. The constructor resolves them through viewIdIndexes
 * and layout tags and passes nineteen typed views to the superclass, plus a PromotionItemBinding
 * for the badges include or null. It then clears the marking tags and schedules a first pass.
 * executeBindings does only fixed styling on the first pass after invalidateAll: it paints
 * backgrounds on six views, each with a color resolved from resources against that view's context,
 * and styles the rating bar. No variable or observable field is tracked, so a pass with no
 * invalidation changes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.like.LikeButton;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class ProductItemBinding3 extends ProductDetailBinding {

  /**
   * View IDs fill slots 7 to 22; slots 0 to 6 are the views the layout marks by tag.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.view_badges, 7);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.rv_images_product, 8);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.rv_all_product_images, 9);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.guideline, 10);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.barrier, 11);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.iv_brand, 12);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.tv_product_name, 13);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.tv_sub_title, 14);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.flexbox_layout, 15);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.tv_price, 16);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.tv_previous_price, 17);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.tv_remaining_quantity, 18);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.tv_sold_times, 19);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.tv_rating, 20);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.tv_rating_count, 21);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.quantity_view, 22);
  }

  public long dirtyFlags = -1L;

  public ProductItemBinding3(View root) {
    // 23 slots, one past the highest index 22.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 23, null, viewIdIndexes));
  }

  private ProductItemBinding3(View root, Object[] bindings) {
    // Slot 7 holds the root of the included badges layout; when that view is absent the include
    // binding passed up is null, so users of that superclass field must allow for null.
    super(null, root, (LikeButton) bindings[5], (LikeButton) bindings[6], (LinearLayoutCompat) bindings[2],
        (AppCompatImageView) bindings[12], (ConstraintLayout) bindings[0], (QuantityItemView) bindings[22],
        (RecyclerView) bindings[9], (RecyclerView) bindings[8], (SimpleRatingBar) bindings[4],
        (ElmerioAutoTextSizeView) bindings[1], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[17],
        (ElmerioTextView) bindings[16], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[20],
        (ElmerioTextView) bindings[21], (ElmerioTextView) bindings[18], (ElmerioTextView) bindings[19],
        (ElmerioTextView) bindings[14],
        bindings[7] != null ? PromotionItemBinding.bind((View) bindings[7]) : null);
    // views without a field of their own; only their types are checked
    Barrier barrier = (Barrier) bindings[11];
    FlexboxLayout flexboxLayout = (FlexboxLayout) bindings[15];
    Guideline guideline = (Guideline) bindings[10];
    // The seven tag clears cover exactly slots 0 to 6, so no marking tag stays on a view after
    // lookup.
    this.likeButton.setTag(null);
    this.wishlistButton.setTag(null);
    this.optionsContainer.setTag(null);
    this.mainContainer.setTag(null);
    this.ratingBar.setTag(null);
    this.autoTitleText.setTag(null);
    this.nameText.setTag(null);
    root.setTag(com.elmerio.aloyayri.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with bit 0x1, the only bit executeBindings tests.
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only bit 0x1 drives this block: each full invalidation reapplies all six backgrounds and the
    // rating-bar styling, while a pass with flags 0 skips them.
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.setBackground(this.likeButton, androidx.databinding.ViewDataBinding.getColorFromResource(this.likeButton, com.elmerio.aloyayri.R.color.white), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
      BindingAdapters.setBackground(this.wishlistButton, androidx.databinding.ViewDataBinding.getColorFromResource(this.wishlistButton, com.elmerio.aloyayri.R.color.white), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
      BindingAdapters.setBackground(this.optionsContainer, androidx.databinding.ViewDataBinding.getColorFromResource(this.optionsContainer, com.elmerio.aloyayri.R.color.white), 0.0f, 0, 0.0f, 16.0f, 16.0f, 0.0f, 0.0f, 0);
      BindingAdapters.styleRatingBar(this.ratingBar);
      // This call uses the light_border color and a non-zero last argument; the numbers go to
      // BindingAdapters.setBackground unchanged.
      BindingAdapters.setBackground(this.autoTitleText, androidx.databinding.ViewDataBinding.getColorFromResource(this.autoTitleText, com.elmerio.aloyayri.R.color.light_border), 0.0f, 0, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f, 80);
      BindingAdapters.setBackground(this.nameText, androidx.databinding.ViewDataBinding.getColorFromResource(this.nameText, com.elmerio.aloyayri.R.color.lighter_border), 0.0f, 0, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
