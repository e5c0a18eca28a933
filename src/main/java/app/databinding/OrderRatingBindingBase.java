/*
 * Base binding for an order rating row with an icon, a rating text, a title and a subtitle. It
 * holds the order and the language words as fields. Each setter marks the binding fully dirty,
 * leaving it to the subclass's invalidateAll to decide what is redrawn.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderRating;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OrderRatingBindingBase extends androidx.databinding.ViewDataBinding {
  public OrderRating mOrder;
  public LanguageWords mLanguageWords;
  @NonNull public final ElmerioIcons icon;
  @NonNull public final ElmerioTextView ratingView;
  @NonNull public final ElmerioTextView subtitleView;
  @NonNull public final ElmerioTextView titleView;

  public OrderRatingBindingBase(View root, ElmerioIcons icon, ElmerioTextView ratingView,
      ElmerioTextView subtitleView, ElmerioTextView titleView, Object bindingComponent) {
    // A local field count of 0 fits the model: the order and the words are plain fields, not
    // observed ones.
    super(bindingComponent, root, 0);
    this.ratingView = ratingView;
    this.subtitleView = subtitleView;
    this.icon = icon;
    this.titleView = titleView;
  }

  public OrderRating getOrder() {
    return mOrder;
  }

  public LanguageWords getLanguageWords() {
    return mLanguageWords;
  }

  // A new value marks the row dirty (invalidateAll), so a rebound row shows it.
  public void setOrder(OrderRating order) {
    this.mOrder = order;
    invalidateAll();
  }

  /**
   * As in setOrder, the value is stored first and invalidateAll is called second, so the next pass
   * sees the new value.
   */
  public void setLanguageWords(LanguageWords languageWords) {
    this.mLanguageWords = languageWords;
    invalidateAll();
  }
}
