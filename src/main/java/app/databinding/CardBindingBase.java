/*
 * Base binding for a card holding a container, an image and a label; it stores the four views a
 * subclass passes in and leaves all binding logic to that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CardBindingBase extends androidx.databinding.ViewDataBinding {
  public static final int unsetId = 0;

  @NonNull public final MaterialCardView cardView;
  @NonNull public final ConstraintLayout container;
  @NonNull public final AppCompatImageView imageView;
  @NonNull public final ElmerioTextView labelView;

  /**
   * The parameter order puts the image before the container, which differs from the field order;
   * callers must match the parameters, not the fields.
   */
  public CardBindingBase(Object bindingComponent, View root,
      MaterialCardView cardView, AppCompatImageView imageView, ConstraintLayout container,
      ElmerioTextView labelView) {
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
    this.container = container;
    this.labelView = labelView;
  }
}
