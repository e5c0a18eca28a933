/*
 * Abstract binding base for an order product cell. It holds two ConstraintLayouts, an avatar
 * image, two RecyclerViews and ten text views as public final fields. A subclass passes every view
 * to the constructor in parameter order, and this class stores each one unchanged. No variables or
 * observed fields are declared, and inflate lets DataBindingUtil build the subclass for the cell
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.elmerio.aloyayri.R;

public abstract class ProfileHeaderBinding extends androidx.databinding.ViewDataBinding {

  public ProfileHeaderBinding(Object _bindingComponent, android.view.View _root
    ,androidx.constraintlayout.widget.ConstraintLayout headerLayout
    ,com.google.android.material.imageview.ShapeableImageView avatarImage
    ,androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ,androidx.recyclerview.widget.RecyclerView topList
    ,androidx.recyclerview.widget.RecyclerView bottomList
    ,com.elmerio.views.widgets.ElmerioTextView titleView
    ,com.elmerio.views.widgets.ElmerioTextWithIconView subtitleView
    ,com.elmerio.views.widgets.ElmerioTextView priceView
    ,com.elmerio.views.widgets.ElmerioTextView descriptionView
    ,com.elmerio.views.widgets.ElmerioTextView quantityView
    ,com.elmerio.views.widgets.ElmerioTextView totalView
    ,com.elmerio.views.widgets.ElmerioTextView statusView
    ,com.elmerio.views.widgets.ElmerioTextView actionView
    ,com.elmerio.views.widgets.ElmerioTextView noteView
    ,com.elmerio.views.widgets.ElmerioTextView footerView
  ) {
    // Passes 0 observable fields to ViewDataBinding, so nothing here reacts to data changes; the
    // views are only stored.
    super(_bindingComponent, _root, 0);
    // Nine parameters share the plain text view type. Passing them in the wrong order compiles and
    // silently swaps which field holds which view.
    this.mHeaderLayout = headerLayout;
    this.mAvatarImage = avatarImage;
    this.mFooterLayout = footerLayout;
    // The two lists are stored independently. Nothing here links their contents or adapters.
    this.mTopList = topList;
    this.mBottomList = bottomList;
    this.mTitleView = titleView;
    this.mSubtitleView = subtitleView;
    this.mPriceView = priceView;
    this.mDescriptionView = descriptionView;
    this.mQuantityView = quantityView;
    this.mTotalView = totalView;
    this.mStatusView = statusView;
    this.mActionView = actionView;
    this.mNoteView = noteView;
    this.mFooterView = footerView;
  }
    public static final int sNoFlags = 0;
  public final androidx.constraintlayout.widget.ConstraintLayout mHeaderLayout;
  public final com.google.android.material.imageview.ShapeableImageView mAvatarImage;
  public final androidx.constraintlayout.widget.ConstraintLayout mFooterLayout;
  public final androidx.recyclerview.widget.RecyclerView mTopList;
  public final androidx.recyclerview.widget.RecyclerView mBottomList;
  public final com.elmerio.views.widgets.ElmerioTextView mTitleView;
  /**
   * The subtitle is the only text view with an icon, unlike the other ElmerioTextView fields.
   */
  public final com.elmerio.views.widgets.ElmerioTextWithIconView mSubtitleView;
  public final com.elmerio.views.widgets.ElmerioTextView mPriceView;
  public final com.elmerio.views.widgets.ElmerioTextView mDescriptionView;
  public final com.elmerio.views.widgets.ElmerioTextView mQuantityView;
  public final com.elmerio.views.widgets.ElmerioTextView mTotalView;
  public final com.elmerio.views.widgets.ElmerioTextView mStatusView;
  public final com.elmerio.views.widgets.ElmerioTextView mActionView;
  public final com.elmerio.views.widgets.ElmerioTextView mNoteView;
  public final com.elmerio.views.widgets.ElmerioTextView mFooterView;

  /**
   * Inflates cell_product_order, which OrderProductBinding binds.
   */
  public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The layout's binding must extend ProfileHeaderBinding, or the implicit cast of
      // DataBindingUtil's generic result throws ClassCastException.
      return DataBindingUtil.inflate(inflater, R.layout.cell_product_order, root, attachToRoot);
  }
}
