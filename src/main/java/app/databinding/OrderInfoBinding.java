/*
 * Abstract binding base for an order details screen. It holds header, price, value, list and
 * refresh views as public final fields, plus a settable mWords for localized text. A subclass
 * passes every view to the constructor in a fixed order, and this class stores each one unchanged
 * without reading or binding any of them. The static inflate lets DataBindingUtil build that
 * subclass for the order details layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.elmerio.aloyayri.R;

public abstract class OrderInfoBinding extends androidx.databinding.ViewDataBinding {

  public OrderInfoBinding(Object _bindingComponent, android.view.View _root
    ,com.elmerio.views.widgets.ElmerioTextWithIconView tagView
    ,com.elmerio.views.widgets.ElmerioTextView nameView
    ,com.elmerio.features.store.orders.sections.PriceView oldPriceView
    ,com.elmerio.features.store.orders.sections.PriceView newPriceView
    ,com.elmerio.views.widgets.ElmerioIcons icons
    ,com.google.android.material.imageview.ShapeableImageView image
    ,androidx.constraintlayout.widget.ConstraintLayout topLayout
    ,androidx.constraintlayout.widget.ConstraintLayout bottomLayout
    ,androidx.recyclerview.widget.RecyclerView itemsList
    ,com.elmerio.features.store.orders.sections.PriceView shippingPrice
    ,com.elmerio.features.store.orders.sections.PriceView taxPrice
    ,androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
    ,com.elmerio.features.store.orders.sections.PriceView totalPrice
    ,com.elmerio.views.widgets.ElmerioTextView labelView
    ,com.elmerio.features.store.orders.sections.PriceView discountPrice
    ,com.elmerio.views.widgets.ElmerioTextView codeView
    ,com.elmerio.views.widgets.ElmerioTextView noteView
    ,com.elmerio.views.widgets.ElmerioTextWithIconView valueViewZero
    ,com.elmerio.views.widgets.ElmerioTextView valueViewOne
    ,com.elmerio.views.widgets.ElmerioTextView valueViewTwo
    ,com.elmerio.views.widgets.ElmerioTextView valueViewThree
    ,com.elmerio.views.widgets.ElmerioTextView valueViewFour
    ,com.elmerio.views.widgets.ElmerioTextView valueViewFive
    ,com.elmerio.views.widgets.ElmerioTextView valueViewSix
    ,com.elmerio.views.widgets.ElmerioTextView valueViewSeven
    ,com.elmerio.views.widgets.ElmerioTextView valueViewEight
    ,android.view.View divider
    ,com.elmerio.features.store.orders.sections.PriceView finalPrice
  ) {
    // Passes 0 observable fields, so assigning mWords later does not schedule a rebind by itself.
    super(_bindingComponent, _root, 0);
    // Each argument goes into the field with the matching name, in parameter order. Several
    // neighbouring parameters share a type, such as the PriceView and plain text view runs, so a
    // misordered call still compiles and silently swaps views.
    this.mTagView = tagView;
    this.mNameView = nameView;
    this.mOldPriceView = oldPriceView;
    this.mNewPriceView = newPriceView;
    this.mIcons = icons;
    this.mImage = image;
    this.mTopLayout = topLayout;
    this.mBottomLayout = bottomLayout;
    this.mItemsList = itemsList;
    // Shipping, tax, total, discount and final price are five independent PriceView fields. None
    // is derived from another here.
    this.mShippingPrice = shippingPrice;
    this.mTaxPrice = taxPrice;
    this.mRefreshLayout = refreshLayout;
    this.mTotalPrice = totalPrice;
    this.mLabelView = labelView;
    this.mDiscountPrice = discountPrice;
    this.mCodeView = codeView;
    this.mNoteView = noteView;
    // The first value view is the only one with an icon; the other eight value views are plain
    // text views.
    this.mValueViewZero = valueViewZero;
    this.mValueViewOne = valueViewOne;
    this.mValueViewTwo = valueViewTwo;
    this.mValueViewThree = valueViewThree;
    this.mValueViewFour = valueViewFour;
    this.mValueViewFive = valueViewFive;
    this.mValueViewSix = valueViewSix;
    this.mValueViewSeven = valueViewSeven;
    this.mValueViewEight = valueViewEight;
    // Typed as a plain View, so any view in the layout can fill this slot.
    this.mDivider = divider;
    this.mFinalPrice = finalPrice;
  }
    public static final int sNoFlags = 0;
  public final com.elmerio.views.widgets.ElmerioTextWithIconView mTagView;
  public final com.elmerio.views.widgets.ElmerioTextView mNameView;
  public final com.elmerio.features.store.orders.sections.PriceView mOldPriceView;
  public final com.elmerio.features.store.orders.sections.PriceView mNewPriceView;
  public final com.elmerio.views.widgets.ElmerioIcons mIcons;
  public final com.google.android.material.imageview.ShapeableImageView mImage;
  public final androidx.constraintlayout.widget.ConstraintLayout mTopLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout mBottomLayout;
  public final androidx.recyclerview.widget.RecyclerView mItemsList;
  public final com.elmerio.features.store.orders.sections.PriceView mShippingPrice;
  public final com.elmerio.features.store.orders.sections.PriceView mTaxPrice;
  /**
   * The refresh layout is only stored. No listener is attached to it in this class.
   */
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mRefreshLayout;
  public final com.elmerio.features.store.orders.sections.PriceView mTotalPrice;
  public final com.elmerio.views.widgets.ElmerioTextView mLabelView;
  public final com.elmerio.features.store.orders.sections.PriceView mDiscountPrice;
  public final com.elmerio.views.widgets.ElmerioTextView mCodeView;
  public final com.elmerio.views.widgets.ElmerioTextView mNoteView;
  public final com.elmerio.views.widgets.ElmerioTextWithIconView mValueViewZero;
  public final com.elmerio.views.widgets.ElmerioTextView mValueViewOne;
  public final com.elmerio.views.widgets.ElmerioTextView mValueViewTwo;
  public final com.elmerio.views.widgets.ElmerioTextView mValueViewThree;
  public final com.elmerio.views.widgets.ElmerioTextView mValueViewFour;
  public final com.elmerio.views.widgets.ElmerioTextView mValueViewFive;
  public final com.elmerio.views.widgets.ElmerioTextView mValueViewSix;
  public final com.elmerio.views.widgets.ElmerioTextView mValueViewSeven;
  public final com.elmerio.views.widgets.ElmerioTextView mValueViewEight;
  public final android.view.View mDivider;
  public final com.elmerio.features.store.orders.sections.PriceView mFinalPrice;
  /**
   * Not final and not set by the constructor, so it stays null until a caller assigns it.
   */
  public com.elmerio.models.LanguageWords mWords;

  /**
   * Inflates fragment_order_details, which OrderDetailsBinding binds.
   */
  public static OrderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Returns whatever binding DataBindingUtil creates for this layout. If that class does not
      // extend OrderInfoBinding, the implicit cast throws.
      return DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, root, attachToRoot);
  }
}
