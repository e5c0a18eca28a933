/*
 * Abstract binding for an order cell that holds footer and header containers, a rating view with
 * an icon, and title, subtitle, price and total texts. It keeps no observable fields. The static
 * inflate helper builds the cell layout through DataBindingUtil and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class OrderSummaryBinding3 extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final ConstraintLayout footerContainer;

  public final ConstraintLayout headerContainer;

  public final ElmerioTextWithIconView ratingView;

  public final ElmerioTextView subtitleView;

  public final ElmerioTextView titleView;

  public final ElmerioTextView priceView;

  public final ElmerioTextView totalView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public OrderSummaryBinding3(Object _bindingComponent, View _root,
      ConstraintLayout footerContainer, ConstraintLayout headerContainer,
      ElmerioTextWithIconView ratingView, ElmerioTextView titleView, ElmerioTextView subtitleView,
      ElmerioTextView priceView, ElmerioTextView totalView) {
    // The 0 here matches LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.ratingView = ratingView;
    // The constructor takes titleView before subtitleView, but assigns the fields in another
    // order; callers must pass them in parameter order.
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.priceView = priceView;
    this.totalView = totalView;
  }

  /**
   * Inflates cell_order, which OrderItemBinding2 binds.
   */
  public static OrderSummaryBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic result is inferred as OrderSummaryBinding3, so this works only while the binding
    // made for cell_order extends this class; otherwise the assignment fails with
    // ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.cell_order, root, attachToRoot);
  }

}
