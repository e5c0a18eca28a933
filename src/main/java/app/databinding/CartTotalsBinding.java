/*
 * Holds the views of a layout with a horizontal cart-total view, an options view and a constraint
 * layout root. The base class gets a local field count of zero, so no observable fields are
 * tracked and the three view references are all that this binding carries.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.CartTotalViewHorizontal;

public abstract class CartTotalsBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final CartTotalViewHorizontal totalsView;

  public final OptionsView optionsView;

  public final ConstraintLayout rootLayout;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CartTotalsBinding(Object _bindingComponent, View _root,
      CartTotalViewHorizontal totalsView, OptionsView optionsView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.totalsView = totalsView;
    this.optionsView = optionsView;
    this.rootLayout = rootLayout;
  }

}
