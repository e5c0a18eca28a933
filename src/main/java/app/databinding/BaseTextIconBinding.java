/*
 * Abstract holder for one custom text-with-icon view; subclasses supply the view, and the 0 passed
 * up means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class BaseTextIconBinding extends androidx.databinding.ViewDataBinding {

  public final ElmerioTextWithIconView textIconView;

  public BaseTextIconBinding(Object _bindingComponent, View _root, ElmerioTextWithIconView textIconView) {
    super(_bindingComponent, _root, 0);
    this.textIconView = textIconView;
  }
}
